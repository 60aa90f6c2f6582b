/*
 * Service for AuUser records that adds a login by name and password, returning a User, and a batch
 * delete by ids.
 */
package com.calronix.common.authrity.service;

import com.calronix.common.authrity.entity.AuUser;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.service.BaseService;

import java.util.List;

public interface AuUserService extends BaseService<AuUser>{

	User login(String loginName,String loginPassword);
	/**
	 * Takes a raw List of ids and returns an int count.
	 */
	int batchDeleteByIds(List ids);

}
