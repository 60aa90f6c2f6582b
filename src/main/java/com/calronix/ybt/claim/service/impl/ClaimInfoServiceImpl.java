/*
 * Stores and queries claim report records and keeps a ClaimAcceptPolicy link row that ties each
 * claim to its ClaimPolicyInfoId. add inserts the claim with version 1 and then its link. update
 * writes the claim, creates or rewrites the link, and rejects the call when no claim row was
 * changed. saveAll adds a claim plus accident rows parsed from a JSON array. Removal turns a data
 * integrity violation into a localised ServiceException, and the remaining methods pass queries
 * through to the DAOs.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.authrity.service.UserService;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimAcceptPolicyDao;
import com.calronix.ybt.claim.dao.ClaimInfoDao;
import com.calronix.ybt.claim.dao.ClaimPolicyInfoDao;
import com.calronix.ybt.claim.entity.AccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimAcceptPolicy;
import com.calronix.ybt.claim.entity.ClaimInfo;
import com.calronix.ybt.claim.service.AccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimInfoService;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

/**
 * 报案信息表 SERVICE实现类
 */
@Service("claimInfoService")
public class ClaimInfoServiceImpl implements ClaimInfoService {

    // 日志对象
    private Log LOG = LogFactory.getLog(ClaimInfoServiceImpl.class);
    
    /**
     * Supplies the localised text of the delete error raised by remove.
     */
    @Autowired
    I18nSupport i18nSupport;

    // 注入Dao
    @Autowired(required = true)
    private ClaimInfoDao dao;
    @Autowired(required = true)
    private AccidentsInfoService accidentsInfoService;

	@Autowired(required = true)
	private ClaimAcceptPolicyDao claimAcceptPolicyDao;

    @Autowired(required = true)
    private ClaimPolicyInfoDao ClaimPolicyInfoDao;
    @Autowired(required = true)
    private UserService userService;
    @Autowired(required = true)
    private ClaimAcceptInfoDao claimAcceptInfoDao;
    /*
     * (non-Javadoc)
     * 
     * 
     * @see
     * com.calronix.ybt.claim.service.ClaimInfoService#add(com.calronix.ybt.claim.entity
     * .ClaimInfo)
     */
    @Override
    public ClaimInfo add(ClaimInfo entity) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("开始添加");
        }
        // 初始版本号为1
        entity.setDataVersion(new Long(1L));
        // 调用数据层接口添加
        dao.create(entity);

        // The link reads entity.getId() only after dao.create, so the id assigned during the
        // insert is the one it stores; it gets delFlag "0" like every new row written in this
        // class.
        ClaimAcceptPolicy cap=new ClaimAcceptPolicy();
        cap.setClaimInfoId(entity.getId());
        cap.setClaimPolicyInfoId(entity.getClaimPolicyInfoId());
		cap.setCreateDate(new Timestamp(System.currentTimeMillis()));
		cap.setModifyDate(new Timestamp(System.currentTimeMillis()));
		cap.setDelFlag("0");
		claimAcceptPolicyDao.create(cap);
        if (LOG.isDebugEnabled()) {
            LOG.debug("添加成功");
        }
        return entity;
    }

    @Override
    public int update2(ClaimInfo entity){
        // Hands the DAO row count straight back with no version check, unlike update.
        int count=dao.update2(entity);
        return count;
    }
    /*
     * (non-Javadoc)
     * 
     * 
     * @see
     * com.calronix.ybt.claim.service.ClaimInfoService#update(com.calronix.ybt.claim.
     * entity.ClaimInfo)
     */
    @Override
    public ClaimInfo update(ClaimInfo entity) {
        // dao.update returns the number of affected rows, which is checked against zero after the
        // link handling.
        int count = dao.update(entity);

		Map<String,Long> map=new HashMap<String,Long>();
		map.put("claimInfoId",entity.getId());
		map.put("claimAcceptInfoId",new Long(0));
		// Looks up this claim's existing link row, passing the claim id together with a
		// claimAcceptInfoId of 0 to the DAO query.
		ClaimAcceptPolicy claimAcceptPolicy=	claimAcceptPolicyDao.getEntityByAcceptIdOrClaimInfoId(map);

		// No link yet: one is created the same way add does it.
		if(claimAcceptPolicy==null){
			ClaimAcceptPolicy cap=new ClaimAcceptPolicy();
			cap.setClaimInfoId(entity.getId());
			cap.setClaimPolicyInfoId(entity.getClaimPolicyInfoId());
			cap.setCreateDate(new Timestamp(System.currentTimeMillis()));
			cap.setModifyDate(new Timestamp(System.currentTimeMillis()));
			cap.setDelFlag("0");
			claimAcceptPolicyDao.create(cap);
		}else if(claimAcceptPolicy.getClaimPolicyInfoId()!=entity.getClaimPolicyInfoId()){
			// Reached when the stored policy id differs from the entity's; the row is rewritten in
			// place, create date included, while a link that already points at the same policy is
			// left as it is.
			claimAcceptPolicy.setClaimInfoId(entity.getId());
			claimAcceptPolicy.setClaimPolicyInfoId(entity.getClaimPolicyInfoId());
			claimAcceptPolicy.setCreateDate(new Timestamp(System.currentTimeMillis()));
			claimAcceptPolicy.setModifyDate(new Timestamp(System.currentTimeMillis()));
			claimAcceptPolicy.setDelFlag("0");
			claimAcceptPolicyDao.update(claimAcceptPolicy);
		}

        // The link row is written before this check; a stale-version failure rolls the link
        // changes back with the transaction.
        if (count < 1) {
            // A count of zero is taken to mean the row was changed by someone else since it was
            // loaded, and the exception reports that to the caller.
            LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！" + entity.toString());
            throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
        }
        return entity;
    }

    /*
     * (non-Javadoc)
     * 
     * 
     * @see
     * com.calronix.ybt.claim.service.ClaimInfoService#remove(com.calronix.ybt.claim
     * .entity.ClaimInfo)
     */
    @Override
    public void remove(ClaimInfo entity) {
    	 // Only integrity violations, such as rows that still refer to this claim, are translated;
    	 // any other DAO error propagates unchanged.
    	 try{
             dao.deleteByPrimaryKey(entity.getId());
         } catch (DataIntegrityViolationException e){
             LOG.debug(e.getMessage());
             LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
             throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
         }
    }

    /*
     * (non-Javadoc)
     * 
     * 
     * @see
     * com.calronix.ybt.claim.service.ClaimInfoService#findByPrimaryKey(long)
     */
    @Override
    public ClaimInfo findByPrimaryKey(long id) {
        return dao.getByPrimaryKey(id);
    }

    /*
     * (non-Javadoc)
     * 
     * 
     * @see
     * com.calronix.ybt.claim.service.ClaimInfoService#getByCondition(com.calronix.
     * common.tools.base.entity .PageList)
     */
    @Override
    public PageList<ClaimInfo> getByCondition(PageList<ClaimInfo> pageList) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("分页查询结果集，输入条件为：" + pageList);
        }
        // The results are written into the caller's PageList, and that same object is returned.
        List<ClaimInfo> record = dao.getByCondition(pageList);
        pageList.setItems(record);
        if (LOG.isDebugEnabled()) {
            LOG.debug("查詢完成");
        }
        return pageList;
    }

    @Override
    public ClaimInfo saveAll(ClaimInfo entity, String inserted) {
        // add runs first so the claim id exists before the accident rows are linked to it.
        entity = add(entity);
        // A null inserted saves only the claim and its policy link.
        if (inserted != null) {
            // inserted must be the text of a JSON array; any other text makes fromObject throw
            // after the claim has already been added.
            JSONArray array = JSONArray.fromObject(inserted);
            AccidentsInfo[] accidents = (AccidentsInfo[]) JSONArray.toArray(
                    array, AccidentsInfo.class);
            for (AccidentsInfo element : accidents) {
                // Timestamps, delete flag and parent id are set on every element before the name
                // check, so skipped elements are changed too but never stored.
                element.setCreateDate(new Timestamp(System.currentTimeMillis()));
                element.setModifyDate(new Timestamp(System.currentTimeMillis()));
                element.setDelFlag("0");
                element.setClaimInfoId(entity.getId());
                if (LOG.isDebugEnabled()) {
                    LOG.debug("接收到的消息为：" + element);
                }
                // 名称为空的出险信息不保存
                if(element.getName() ==null || "".equals(element.getName())){

                }else{
                    // Only elements with a non-empty name are saved; for three elements where one
                    // has name "" or no name, two rows are added.
                    accidentsInfoService.add(element);
                }
            }

            return entity;
        } else {
            return entity;
        }
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.calronix.ybt.claim.service.ClaimInfoService#getCoreNum()
     */
    @Override
    public String getCoreNum(){
    	// dao.getCoreNum must return a non-null value, since toString is called on it.
    	Long num = dao.getCoreNum();
    	// Five zeros are put in front rather than padding to a fixed width: 42 gives "0000042" and
    	// 12345 gives "0000012345".
    	return "00000"+num.toString();
    }

	/**
	 *
	 * @see
	 * com.calronix.ybt.claim.service.ClaimInfoService#getTpaIdByPolicyCode(java.lang.String)
	 */
	@Override
	public String getTpaIdByPolicyCode(String policyCode) {
		// Passes straight through to the acceptance DAO.
		return claimAcceptInfoDao.getTpaIdByPolicyCode(policyCode);
	}

}
