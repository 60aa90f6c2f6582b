/*
 * Persists product liability records and reads a list of liabilities for one id.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.ProductLiab;

import java.util.List;

public interface ProductLiabDao extends BaseDao<ProductLiab> {

    List<ProductLiab> getLiabs(long id);
}
