/*
 * Declares Employee data access by extending BaseDao, adding nothing further.
 */
package com.calronix.common.authrity.dao;

import com.calronix.common.authrity.entity.Employee;
import com.calronix.common.tools.base.dao.BaseDao;

public interface EmployeeDao extends BaseDao<Employee> {
}
