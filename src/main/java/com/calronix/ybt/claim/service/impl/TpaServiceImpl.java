/*
 * Service for TPA items whose working methods query TpaInfoDao: one lists every TPA item, and two
 * look up a single code string by packing two string arguments into a parameter map.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.ybt.claim.dao.TpaInfoDao;
import com.calronix.ybt.claim.entity.TpaItem;
import com.calronix.ybt.claim.service.TpaService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("tpaService")
public class TpaServiceImpl implements TpaService {

    private Log LOG = LogFactory.getLog(TpaServiceImpl.class);

    @Autowired(required=true)
    private TpaInfoDao tpaInfoDao;

    @Override
    public TpaItem add(TpaItem entity) {
        return null;
    }

    @Override
    public TpaItem update(TpaItem entity) {
        return null;
    }

    @Override
    public void remove(TpaItem entity) {
    }

    @Override
    public TpaItem findByPrimaryKey(long id) {
        return null;
    }

    @Override
    public PageList<TpaItem> getByCondition(PageList<TpaItem> pageList) {
        return null;
    }

	@Override
	public List<TpaItem> getTpaListAll() {
		return tpaInfoDao.getTpaListAll();
	}

	@Override
	public String seachTrackCode(String batchCode, String transDetail) {
		// Keys go to the DAO exactly as written, including the lowercase batchcode, so renaming
		// one changes what the lookup receives; null arguments are stored as null values.
		Map map=new HashMap();
		map.put("batchcode", batchCode);
		map.put("transDetail", transDetail);
		return tpaInfoDao.seachTrackCode(map);
	}

	@Override
	public String seachOutCode(String tpaId, String transDetail) {
		// Same map pattern as seachTrackCode, keyed by tpaId instead of a batch code.
		Map map=new HashMap();
		map.put("tpaId", tpaId);
		map.put("transDetail", transDetail);
		return tpaInfoDao.seachOutCode(map);
	}
    
}
