/*
 * Declares Dept data access on BaseDao, plus a lookup that takes the dept id as a String.
 */
package com.calronix.common.authrity.dao;

import com.calronix.common.authrity.entity.Dept;
import com.calronix.common.tools.base.dao.BaseDao;

public interface DeptDao extends BaseDao<Dept> {

    Dept getByPrimaryKey(String deptId);
}
