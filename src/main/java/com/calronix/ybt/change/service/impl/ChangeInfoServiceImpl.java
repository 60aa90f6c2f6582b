/*
 * Spring service for change records. It handles their CRUD and syncing through ChangeInfoDao, and
 * takes uploaded person lists for adding, removing or updating people. The three upload methods
 * share one sequence: save the files through fileUploadMainService, schedule a one-off
 * ExplainExcelJob task with a parameter map, then call
 * insuredInfoMaintainService.updatePolicyState. The validate methods only pass their arguments to
 * ProduceExecuteDao. changeQureyClaimStatus then marks the temp rows of a removal upload that the
 * DAO returns and refreshes that upload's detail counts.
 */
package com.calronix.ybt.change.service.impl;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.taskquartz.service.QrtzTriggersService;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.basefeature.dao.FileUploadDetailDao;
import com.calronix.ybt.basefeature.entity.FileUploadMain;
import com.calronix.ybt.basefeature.entity.ProductSort;
import com.calronix.ybt.basefeature.service.CustomizationMainService;
import com.calronix.ybt.basefeature.service.FileUploadMainService;
import com.calronix.ybt.change.dao.ChangeInfoDao;
import com.calronix.ybt.change.dao.ChangeRecognizeeInfoDao;
import com.calronix.ybt.change.entity.ChangeInfo;
import com.calronix.ybt.change.entity.ChangeRecognizeeInfo;
import com.calronix.ybt.change.entity.utils.Cs102;
import com.calronix.ybt.change.service.ChangeInfoService;
import com.calronix.ybt.change.service.InsuredInfoMaintainService;
import com.calronix.ybt.claim.service.ClaimRecognizeeInfoService;
import com.calronix.ybt.contract.dao.InsureInfoDao;
import com.calronix.ybt.contract.dao.ProduceExecuteDao;
import com.calronix.ybt.contract.entity.InsureInfo;
import com.calronix.ybt.contract.entity.RecognizeeInfoTemp;
import com.calronix.ybt.explainfile.service.ExplainFileService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service("changeInfoService")
public class ChangeInfoServiceImpl implements ChangeInfoService {
    /**
     * Instance logger; most debug messages are built only inside isDebugEnabled checks, so their
     * string joining costs nothing when debug is off.
     */
    private Log LOG = LogFactory.getLog(ChangeInfoServiceImpl.class) ;

    /** 国际化支持 */
    @Autowired
    I18nSupport i18nSupport;

    /**
     * Main DAO for change records, used for CRUD, lookup by changeId, product lookup and staff
     * queries.
     */
    @Autowired(required = true)
    private ChangeInfoDao dao ;

    /** 服务注入 */
    @Autowired(required = true)
    private FileUploadMainService fileUploadMainService ;

    @Autowired(required = true)
    private FileUploadDetailDao fileUploadDetailDao ;

    @Autowired(required = true)
    private ChangeRecognizeeInfoDao changeRecognizeeInfoDao ;

    @Autowired(required = true)
    private ClaimRecognizeeInfoService claimRecognizeeInfoService ;

    @Autowired(required = true)
    private QrtzTriggersService qrtzTriggersService ;
    
    @Autowired(required = true)
    private InsureInfoDao insureInfoDao ;
    
    @Autowired(required = true)
    private CustomizationMainService customizationMainService ;
    
    @Autowired(required = true)
    private ExplainFileService explainFileService ;

    @Autowired(required = true)
    private ProduceExecuteDao produceExecuteDao ;

    @Autowired(required = true)
    private InsuredInfoMaintainService insuredInfoMaintainService ;

    @Override
    public ChangeInfo add(ChangeInfo entity){
        if(LOG.isDebugEnabled()){
            LOG.debug("开始添加");
        }
        // Each new record starts at data version 1, whatever version the caller set.
        entity.setDataVersion(new Long(1));

        Integer back = dao.create(entity);

        if(LOG.isDebugEnabled()){
            LOG.debug("添加成功") ;
        }
        return entity ;
    }

    @Override
    public ChangeInfo update(ChangeInfo entity){
        int count = dao.update(entity);
        // A count below 1 means no row was updated; this is reported as a change made by another
        // user and rolls the call out with a ServiceException.
        if (count < 1){
            LOG.warn(new StringBuilder().append("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
            throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
        }
        return entity ;

    }

    /**
     * 执行删除操作，根据主键删除
     * @param entity
     */
    @Override
    public void remove(ChangeInfo entity){
        try {
            dao.deleteByPrimaryKey(entity.getId());

        } catch (DataIntegrityViolationException ex) {
            LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
            throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
        }
    }


    /**
     * 根据主键 查询，获取ChangeInfo内容
     * @param id
     * @return
     */
    @Override
    public ChangeInfo findByPrimaryKey(long id){
        return dao.getByPrimaryKey(id);
    }

    /**
     * 分页按条件查询返回分页结果列表
     * @param pageList 输入的查询条件及分页信息
     * @return 查询出的分页结果列表
     */
    @Override
    public PageList<ChangeInfo> getByCondition(PageList<ChangeInfo> pageList){
        if(LOG.isDebugEnabled()){
            LOG.debug(new StringBuilder().append("分页查询结果集，输入条件为：").append(pageList).toString()) ;
        }
        // pageList holds both the query conditions and the result container; the items are set in
        // place and the same object is returned.
        List<ChangeInfo> record = dao.getByCondition(pageList) ;
        pageList.setItems(record);
        if(LOG.isDebugEnabled()){
            LOG.debug("查詢完成") ;
        }
        return pageList;
    }

    
    /**
     * 同步保全信息到数据库保全表
     * 保全信息存在则更新
     * 不存在则创建一条保全信息
     */
	@Override
	public ChangeInfo syncChnageInfo(ChangeInfo changeInfo) {
		if(LOG.isDebugEnabled()){
			LOG.debug("同步保全信息到数据库");
		}
		
		// Looks up by the business changeId rather than the primary key, which decides whether to
		// insert or update.
		ChangeInfo c = dao.getByChangeId(changeInfo.getChangeId());
		if(c==null){
			if(LOG.isDebugEnabled()){
				LOG.debug("该保全信息不存在，新增记录");
			}
			
			// A new record needs an existing policy for its policyCode; without one the sync stops
			// with a ServiceException and nothing is written.
			InsureInfo info = insureInfoDao.getByPolicyCode(changeInfo.getPolicyCode());
			if(info==null){
				throw new ServiceException("保单信息为空，请联系系统运维人员！");
			}
			//初始化保全信息
			changeInfo.setChangeType(221L);
			changeInfo.setDelFlag("0");
			changeInfo.setSendCode(info.getSendCode());
			changeInfo.setInsureInfoId(info.getId());
			dao.create(changeInfo);
			
		}else{
			if(LOG.isDebugEnabled()){
				LOG.debug("该保全信息存在，更新记录");
			}
			// The update path keeps the caller's values unchanged, sets no defaults and does not
			// check the update count; the method returns the argument, not the stored record c.
			dao.update(changeInfo);
		}		
		
		return changeInfo;
	}

	@Override
	public void uploadSubFile(MultipartFile[] fileToUpload, Long changeId,
			Long customId, User userInfo,String policyCode) {
		// c may be null if no record has this changeId; it is still put into the job map as is.
		ChangeInfo c = dao.getByChangeId(changeId);
		
		//保存文件
		if(LOG.isDebugEnabled()){
			LOG.debug("开始保存数据");
		}
		// File type "3" marks a person-removal list; the same code goes into the map as changeType
		// so the job sees the same kind as the stored file.
		FileUploadMain main  = fileUploadMainService.saveFile(fileToUpload, changeId.toString(), customId, "3", userInfo);
		
		if(LOG.isDebugEnabled()){
			LOG.debug("数据文件保存到服务器成功，开始调用应用解析数据");					
		}
		
		// The job reads these four keys; renaming any of them here breaks the job's lookup.
		Map<String, Object> map =new HashMap<String, Object>();
		map.put("FileUploadMain", main);
		map.put("ChangeInfo", c);
		map.put("changeType", "3");
		map.put("USER_INFO_KEY", userInfo);
		// The task is keyed by the changeId string and runs the named job class once with the map
		// above.
		qrtzTriggersService.executeOnceTask(
                changeId.toString(), "减人清单上传",
                "com.calronix.ybt.change.job.ExplainExcelJob", "系统自动生成，保全减人清单导入批处理，保全ID为："+changeId, map);
		
		if(LOG.isDebugEnabled()){
			LOG.debug("处理成功！");
		}
		//用保单编号获取保单信息
        InsureInfo info = insureInfoDao.getByPolicyCode(policyCode);	
        if(LOG.isDebugEnabled()){
        	LOG.debug("调用核心系统保单状态更新接口！参数为info="+info+";policyType=2;policyState=18");
		}
        
		// Arguments are changeId, state "18", type "2". This runs after the file is saved and the
		// task scheduled, so a failure here leaves both in place.
		insuredInfoMaintainService.updatePolicyState(changeId.toString(), "18",
                "2");
	}

	@Override
	public void uploadAddFile(MultipartFile[] fileToUpload, Long changeId,
			Long customId, User userInfo,String policyCode) {
		ChangeInfo c = dao.getByChangeId(changeId);
		//保存文件
		if(LOG.isDebugEnabled()){
			LOG.debug("开始保存数据");
		}
		
		// Same sequence as uploadSubFile, with type "2" for a person-addition list.
		FileUploadMain main  = fileUploadMainService.saveFile(fileToUpload, changeId.toString(), customId, "2", userInfo);
		
		if(LOG.isDebugEnabled()){
			LOG.debug("数据文件保存到服务器成功，开始调用应用解析数据");					
		}
		
		Map<String, Object> map =new HashMap<String, Object>();
		map.put("FileUploadMain", main);
		map.put("ChangeInfo", c);
		map.put("changeType", "2");
		map.put("USER_INFO_KEY", userInfo);
		qrtzTriggersService.executeOnceTask(
                changeId.toString(), "增人清单上传",
                "com.calronix.ybt.change.job.ExplainExcelJob", "系统自动生成，保全增人清单导入批处理，保全ID为："+changeId, map);
		
		if(LOG.isDebugEnabled()){
			LOG.debug("清单上传处理成功！");
		}
		//用保单编号获取保单信息
        InsureInfo info = insureInfoDao.getByPolicyCode(policyCode);	
        if(LOG.isDebugEnabled()){
        	LOG.debug("调用核心系统保单状态更新接口！参数为info="+info+";policyType=2;policyState=18");
		}
		// Sets the same state "18" and type "2" as the other two upload methods.
		insuredInfoMaintainService.updatePolicyState(changeId.toString(), "18",
                "2");
		
	}

	@Override
	public void uploadUpdateFile(MultipartFile[] fileToUpload, Long changeId,
			Long customId, User userInfo,String policyCode) {
		ChangeInfo c = dao.getByChangeId(changeId);
		//保存文件
		if(LOG.isDebugEnabled()){
			LOG.debug("开始保存数据");
		}
		
		// Same sequence with type "4" for customer basic data changes.
		FileUploadMain main  = fileUploadMainService.saveFile(fileToUpload, changeId.toString(), customId, "4", userInfo);
		
		if(LOG.isDebugEnabled()){
			LOG.debug("数据文件保存到服务器成功，开始调用应用解析数据");					
		}
		
		Map<String, Object> map =new HashMap<String, Object>();
		map.put("FileUploadMain", main);
		map.put("ChangeInfo", c);
		map.put("changeType", "4");
		map.put("USER_INFO_KEY", userInfo);
		qrtzTriggersService.executeOnceTask(
                changeId.toString(), "客户基本资料变更",
                "com.calronix.ybt.change.job.ExplainExcelJob", "系统自动生成，保全客户基本资料变更导入批处理，保全ID为："+changeId, map);
		
		if(LOG.isDebugEnabled()){
			LOG.debug("处理成功！");
		}
		//用保单编号获取保单信息
        InsureInfo info = insureInfoDao.getByPolicyCode(policyCode);	
        if(LOG.isDebugEnabled()){
        	LOG.debug("调用核心系统保单状态更新接口！参数为info="+info+";policyType=2;policyState=18");
		}
		insuredInfoMaintainService.updatePolicyState(changeId.toString(), "18",
                "2");
		
	}

	/**
	 * Result comes straight from ProduceExecuteDao with the same four ids, including the task log
	 * id and upload id.
	 */
	@Override
	public Boolean changeAddPersonValidate(Long insureId, Long changeId, Long qtzLogId, Long uploadId) {
		return produceExecuteDao.changeAddPersonValidate(insureId, changeId, qtzLogId, uploadId) ;
	}

	@Override
	public Boolean changeSubPersonValidate(Long insureId, Long changeId, Long qtzLogId, Long uploadId) {
		return produceExecuteDao.changeSubPersonValidate(insureId, changeId, qtzLogId, uploadId) ;
	}

	@Override
	public Boolean changeUpdatePersonValidate(Long insureId, Long changeId, Long qtzLogId, Long uploadId) {
		return produceExecuteDao.changeUpdatePersonValidate(insureId, changeId, qtzLogId, uploadId) ;
	}

	@Override
	public InsureInfo findInfoByPolicyCode(String policyCode) {
		return insureInfoDao.getByPolicyCode(policyCode);
	}

	/**
	 * Returns "1" by default, including when no policy matches. It returns "2" when any product on
	 * the policy has one of the four listed codes, e.g. products [A, 6412106] give "2". The loop
	 * keeps running after a match, but the result stays "2".
	 */
	@Override
	public String getAuthorityByPolicyCode(String policyCode) {
		// 通过保单编号获取保单相关信息
		String authStr = "1";
		// 通过保单编号获取InsureInfo实体信息
		InsureInfo insureInfo = insureInfoDao.getByPolicyCode(policyCode);
		if (insureInfo != null) {
			List<ProductSort> list = dao.getProductInfoByInsureInfoId(insureInfo.getId());
		    for(int i = 0 ; i<list.size() ; i++) {
		    	if("6412105".equals(list.get(i).getProductCode()) || "6412106".equals(list.get(i).getProductCode()) || 
		    			"6412107".equals(list.get(i).getProductCode()) || "6412108".equals(list.get(i).getProductCode())) {
		    		authStr = "2";
		    	}
		    }
		    return authStr;
		} else {
			return authStr;
		}
	}

	/**
	 * Passes the raw map to the DAO; the keys it needs are set by that query.
	 */
	@Override
	public List<Cs102> getStaffChangeInfo(Map map) {
		return dao.getStaffChangeInfo(map);
	}

	/**
	 * Returns the DAO's updated-row count.
	 */
	@Override
	public int updateRealState(Map map) {
		return dao.updateRealState(map);
	}

    @Override
    public void changeQureyClaimStatus(Long uploadId, Long changeId, Long insureInfoId) {

        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder().append("对保全减人上传校验成功的数据进行是否有理赔记录的校验校验 ， uploadId：").append(uploadId).append("changeId:")
                    .append(changeId).append("insureInfoId:").append(insureInfoId).toString());
        }

        // The temp object serves only as a query filter built from the three ids; changeId is
        // stored as a string.
        RecognizeeInfoTemp recognizeeInfoTemp = new RecognizeeInfoTemp();
        recognizeeInfoTemp.setUploadId(uploadId);
        recognizeeInfoTemp.setChangeId(changeId.toString());
        recognizeeInfoTemp.setInsureInfoId(insureInfoId);

        List<ChangeRecognizeeInfo> list = changeRecognizeeInfoDao.queryRecognizeeInfoTempByUpdate(recognizeeInfoTemp);

        // A null or empty result means no row was flagged, so nothing is updated.
        if (list == null || list.size() == 0) {

        } else {
            for (ChangeRecognizeeInfo changeRecognizeeInfo : list) {
                // Each returned row has its error count updated one at a time before the upload
                // totals are recomputed.
                changeRecognizeeInfoDao.updateTempErrorNum(changeRecognizeeInfo);
            }

            // The totals are refreshed only after all rows are flagged, so the detail record count
            // and process result include the new errors.
            changeRecognizeeInfoDao.updateUploadDetailRecordCount(recognizeeInfoTemp);
            changeRecognizeeInfoDao.updateUploadDetailProcessResult(uploadId);
        }
    }
}
