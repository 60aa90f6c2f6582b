package com.calronix.ybt.contract.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.contract.entity.RecognizeeInfoProductLia;

/**
 * 被保人产品责任疾病表DAO类
 */
public interface RecognizeeInfoProductLiaDao extends BaseDao<RecognizeeInfoProductLia> {

}
