/*
 * Thin service over UserDao: lookups pass straight through, while add, update, remove and paged
 * query add logging and turn DAO outcomes into ServiceException. An update touching no rows is
 * reported as a concurrent change, and a delete blocked by a data-integrity violation gets a
 * localized message.
 */
package com.calronix.common.authrity.service.impl;

import com.calronix.common.authrity.dao.UserDao;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.service.UserService;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service("userService")
public class UserServiceImpl implements UserService {


    private Log LOG = LogFactory.getLog(UserServiceImpl.class);

    @Autowired
    I18nSupport i18nSupport;

    @Autowired(required = true)
    private UserDao dao;

    /**
     * Takes the id as a String and uses a separate DAO query from findByPrimaryKey, which takes a
     * long.
     */
    public User getUserByUserId(String userId) {
        return dao.getUserByUserId(userId);
    }

    @Override
    public User add(User entity) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("开始添加");
        }
        Integer i = dao.create(entity);
        if (LOG.isDebugEnabled()) {
            LOG.debug("添加成功");
        }
        // Returns the argument itself, not a record reloaded from the database.
        return entity;
    }

    @Override
    public User update(User entity) {
        int count = dao.update(entity);
        // Zero affected rows is read as the record having been changed or removed by another user.
        if (count < 1) {
            LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
            throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
        }
        return entity;
    }

    @Override
    public void remove(User entity) {
        try {
            // Deletes by userId; only DataIntegrityViolationException is translated, and other
            // exceptions propagate.
            dao.deleteByPrimaryKey(entity.getUserId());
        } catch (DataIntegrityViolationException e) {
            LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
            throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
        }
    }

    @Override
    public User findByPrimaryKey(long id) {
        return dao.getByPrimaryKey(id);
    }

    @Override
    public PageList<User> getByCondition(PageList<User> pageList) {
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
        }
        List<User> record = dao.getByCondition(pageList);
        // The results are written into the caller's pageList, which is mutated and returned.
        pageList.setItems(record);
        if (LOG.isDebugEnabled()) {
            LOG.debug("查詢完成");
        }
        return pageList;
    }

    /**
     * @description:根据真实姓名查找用户
     **/
    @Override
    public List<User> getUserByRealName(String realName) {
        return dao.getUserByRealName(realName);
    }

    @Override
    public List<User> getAcquiringUserByRealName(User user) {
        // The whole User is passed to the DAO as the query parameter object.
        return dao.getAcquiringUserByRealName(user);
    }

    @Override
    public User getAcquiringUserByUserID(User user) {
        return dao.getAcquiringUserByUserID(user);
    }
}
