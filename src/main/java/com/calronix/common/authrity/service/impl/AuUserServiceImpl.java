/*
 * Wraps AuUser persistence and user login around several DAOs. Writes and deletes turn DAO
 * outcomes into ServiceException: an update that touches no rows is reported as a concurrent
 * change, and a delete refused for data integrity gets a localized message. Login matches a User
 * by name and password, then attaches employee, department and organ through chained primary-key
 * lookups, where the department lookup depends on the employee fetched first. The class keeps no
 * per-call state; only the injected DAOs, message source and logger are shared.
 */
package com.calronix.common.authrity.service.impl;

import com.calronix.common.authrity.dao.AuUserDao;
import com.calronix.common.authrity.dao.CompanyOrganDao;
import com.calronix.common.authrity.dao.DeptDao;
import com.calronix.common.authrity.dao.EmployeeDao;
import com.calronix.common.authrity.dao.UserDao;
import com.calronix.common.authrity.entity.AuUser;
import com.calronix.common.authrity.entity.CompanyOrgan;
import com.calronix.common.authrity.entity.Dept;
import com.calronix.common.authrity.entity.Employee;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.service.AuUserService;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

/**
 * auUser Service
 *
 */
@Service
public class AuUserServiceImpl  implements AuUserService {

    
    private Log LOG = LogFactory.getLog(AuUserServiceImpl.class);
    
    @Autowired
    I18nSupport i18nSupport;
    
    @Autowired(required=true)
    private AuUserDao auUserDao;
    
    @Autowired(required=true)
    private UserDao userDao;    
    
    @Autowired(required=true)
    private CompanyOrganDao companyOrganDao;    
    
    @Autowired(required=true)
    private DeptDao deptDao;
    
    @Autowired(required=true)
    private EmployeeDao employeeDao;    

    /**
     * 根据id查找auUser
     * @param id
     * @return
     */
    public AuUser findByPrimaryKey(long id) {
        return auUserDao.getByPrimaryKey(id);
    }

    /**
     * 根据查询条件查询结果集
     */
    public PageList<AuUser> getByCondition(PageList<AuUser> pageList) {
        // The isDebugEnabled guard keeps the StringBuilder from being built when debug logging is
        // off.
        if(LOG.isDebugEnabled()) {LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());}
        List<AuUser> record= auUserDao.getByCondition(pageList);
        // The DAO reads the paging conditions from pageList and the rows are written back into
        // that same object, so the caller's argument is mutated and returned rather than copied.
        pageList.setItems(record);
        if(LOG.isDebugEnabled()) {LOG.debug("查詢完成");}
        return pageList;
    }

    /**
     * 增加auUser
     */
    public AuUser add(AuUser entity) {
        if(LOG.isDebugEnabled()) {LOG.debug("开始添加");}
        Integer i =auUserDao.create(entity);
        if(LOG.isDebugEnabled()) {LOG.debug("添加成功");}
        // Returns the argument itself, not a record reloaded from the database.
        return entity;
    }


    /**
     * 修改真实记录
     */
    public AuUser update(AuUser entity) {
        int count = auUserDao.update(entity);
        // A count of 0 means no row matched the entity, which is read as another user having
        // changed or removed it first.
        if (count < 1) {
            LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
            throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
        }
        return entity;
    }


    /**
     * 通过主键关键字删除数据
     */
    public void remove(AuUser entity) {
        try{
            auUserDao.deleteByPrimaryKey(entity.getId());
        }catch ( DataIntegrityViolationException e ){
            LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
            throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
        }

    }

    /**
     * 登录验证
     */
    public User login(String username, String password) {
        LOG.debug(
                new StringBuilder("根据用户名查找该用户 username=").append(username).append("是否存在！")
                .toString());
        User user = new User();
        user.setUserName(username);
        user.setPassword(password);
        // The DAO must match both name and password; the probe object is replaced by the result,
        // and a null result is returned to the caller as null rather than thrown.
        user = userDao.getByUserNameAndPassword(user);
        if(user==null) {
            if(LOG.isDebugEnabled()) {LOG.debug("用户信息不存在");}
            return null;
        }
        else {
            if(LOG.isDebugEnabled()) {LOG.debug(new StringBuilder("用户信息查询成功，ID为:").append( user.getUserId() ).toString());}
            // The employee is looked up by the user's own id, so user and employee share a primary
            // key.
            Employee emp=employeeDao.getByPrimaryKey( user.getUserId() );
            user.setEmployee(emp);
            if(LOG.isDebugEnabled()) {LOG.debug(new StringBuilder("查询雇员信息为：").append(emp).toString() );}
            // Uses the deptId of the employee loaded just above, so these lookups must stay in
            // this order.
            Dept dept=deptDao.getByPrimaryKey( emp.getDeptId() );
            if(LOG.isDebugEnabled()) {LOG.debug(new StringBuilder("部门信息为：").append(dept).toString() );}
            user.setDept(dept);
            // The organ comes from the user's organId, independent of the employee and department.
            CompanyOrgan companyOrgan =companyOrganDao.getByPrimaryKey( user.getOrganId() );
            if(LOG.isDebugEnabled()) {LOG.debug(new StringBuilder("机构信息为：").append(companyOrgan).toString() );}
            user.setCompanyOrgan(companyOrgan);
        }

        return user;
    }


    public int batchDeleteByIds(List list) {
        LOG.debug(
                new StringBuilder("根据id集合=").append(list).append("进行批量删除")
                .toString());
        auUserDao.batchDeleteByIds(list);
        if(LOG.isDebugEnabled()) {LOG.debug("批量删除用户信息成功");}
        // Returns 0 whenever the DAO call completes; exceptions from the batch delete reach the
        // caller.
        return 0;
    }
  
}
