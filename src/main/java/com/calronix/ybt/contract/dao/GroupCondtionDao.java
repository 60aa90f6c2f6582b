/*
 * Data access for GroupCondtion records: BaseDao operations, a single-record lookup keyed by
 * fields of a GroupCondtion argument, and a list query by insure id.
 */
package com.calronix.ybt.contract.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.contract.entity.GroupCondtion;

import java.util.List;

/**
 *投保团体关联属性表DAO类
 */
public interface GroupCondtionDao extends BaseDao<GroupCondtion> {

    public GroupCondtion getByAttributeIds(GroupCondtion groupCondtion);


    public List<GroupCondtion> getCountByInsureId(Long insureId);

}
