/*
 * Supplies CompanyOrgan lists for cascading province, city and county choices, scoped by the
 * logged-in user's organ. A user whose organ id is "1000000" gets every province, while other
 * users get a query keyed by a class level and their own organ id. Users whose organ has class 3
 * or 4 get city and county lists scoped the same way, while the FQDC variants always query by the
 * given organId. The remaining lookups pass straight to the DAO.
 */
package com.calronix.common.authrity.service.impl;

import com.calronix.common.authrity.dao.CompanyOrganDao;
import com.calronix.common.authrity.entity.CompanyOrgan;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.service.CompanyOrganService;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 机构 Service
 */
@Service
public class CompanyOrganServiceImpl implements CompanyOrganService {

    private Log LOG = LogFactory.getLog(CompanyOrganServiceImpl.class);

    @Autowired
    I18nSupport i18nSupport;

    @Autowired(required = true)
    private CompanyOrganDao dao;

    @Override
    public User add(User entity) {
        return null;
    }

    @Override
    public User update(User entity) {
        return null;
    }

    @Override
    public void remove(User entity) {

    }

    @Override
    public User findByPrimaryKey(long id) {
        return null;
    }

    @Override
    public PageList<User> getByCondition(PageList<User> pageList) {
        return null;
    }

    @Override
    public List<CompanyOrgan> findProvince(User user) {
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("登录人机构=").append(user.getOrganId()).toString());
        }
        List<CompanyOrgan> reslut;
        // The constant comes first in equals, so a null organ id takes the scoped branch instead
        // of throwing.
        if ("1000000".equals(user.getOrganId())) {
            reslut = dao.findProvince();
        } else {
            HashMap<Object, Object> hp = new HashMap<Object, Object>();
            // The map carries classId and organId to the DAO query; this method uses level 2,
            // findCity level 3 and findCounty level 4.
            hp.put("classId", 2);
            hp.put("organId", user.getOrganId());
            reslut = dao.findProvinceByUser(hp);
        }
        // Only a null result raises the exception; an empty list is returned as it is.
        if (reslut == null) {
            LOG.warn(new StringBuilder("您的所属机构不存在，请查证后再登陆！").append(user.toString()).toString());
            throw new ServiceException("您的所属机构不存在，请查证后再登陆！");
        }
        return reslut;
    }

    @Override
    public List<CompanyOrgan> findCity(String organId, User user) {
        List<CompanyOrgan> result = new ArrayList<CompanyOrgan>();
        // Requires user.getCompanyOrgan() to be set. For class 3 or 4 the organId argument is
        // ignored; a class 4 user asking for cities gets the level 3 query on the user's own
        // organ.
        if (user.getCompanyOrgan().getClassId() == 3 || user.getCompanyOrgan().getClassId() == 4) {
            HashMap<Object, Object> hp = new HashMap<Object, Object>();
            hp.put("classId", 3);
            hp.put("organId", user.getOrganId());
            result = dao.findProvinceByUser(hp);
        } else {
            result = dao.findCity(organId);
        }
        return result;
    }

    @Override
    public List<CompanyOrgan> findCounty(String organId, User user) {
        List<CompanyOrgan> result = new ArrayList<CompanyOrgan>();
        // Same rule as findCity, but with level 4 for counties.
        if (user.getCompanyOrgan().getClassId() == 3 || user.getCompanyOrgan().getClassId() == 4) {
            HashMap<Object, Object> hp = new HashMap<Object, Object>();
            hp.put("classId", 4);
            hp.put("organId", user.getOrganId());
            result = dao.findProvinceByUser(hp);
        } else {
            result = dao.findCounty(organId);
        }
        return result;
    }

    @Override
    public List<CompanyOrgan> findCityFQDC(String organId, User user) {
        // The user argument is not consulted, so the list is never narrowed by the caller's own
        // organ.
        List<CompanyOrgan> result = new ArrayList<CompanyOrgan>();
        result = dao.findCity(organId);
        return result;
    }

    @Override
    public List<CompanyOrgan> findCountyFQDC(String organId, User user) {
        List<CompanyOrgan> result = new ArrayList<CompanyOrgan>();
        result = dao.findCounty(organId);
        return result;
    }

    public List<CompanyOrgan> getCompanyOrganList(String orgCode) {
        return dao.getCompanyOrganList(orgCode);
    }

    public CompanyOrgan getByPrimaryKey(String organId) {
        return dao.getByPrimaryKey(organId);
    }
}
