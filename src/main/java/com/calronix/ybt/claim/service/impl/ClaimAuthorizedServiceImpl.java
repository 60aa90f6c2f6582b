/*
 * Spring service, registered as claimAuthorizedService, that passes each ClaimAuthorized to the
 * injected DAO for insert or update, logging at debug level before and after each call.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.ybt.claim.dao.ClaimAuthorizedDao;
import com.calronix.ybt.claim.entity.ClaimAuthorized;
import com.calronix.ybt.claim.service.ClaimAuthorizedService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service(value="claimAuthorizedService")
public class ClaimAuthorizedServiceImpl implements ClaimAuthorizedService {
	
	private Log LOG = LogFactory.getLog(ClaimAuthorizedServiceImpl.class);
	
	@Autowired(required=true)
	private ClaimAuthorizedDao cadao;

	@Override
	public void addAuth(ClaimAuthorized ca) {
		LOG.debug("添加转授权操作信息开始~");
		cadao.create(ca);
		LOG.debug("添加转授权操作信息结束~");
	}

	@Override
	public void updateAuth(ClaimAuthorized ca) {
		LOG.debug("更新转授权操作信息开始~");
		// The row count from update is not examined, so an update that matches no row returns
		// normally.
		cadao.update(ca);
		LOG.debug("更新转授权操作信息结束~");
	}

}
