/*
 * Manages temporary insured-person records for group policies keyed by a send code. It covers
 * single-person entry and edits checked by a database validation procedure, list uploads handed to
 * one-off scheduled jobs, error and full Excel exports, and deletion of upload batches, including
 * claim batches that also touch formal claim tables. Several operations end by sending plan
 * headcounts and amounts to the core system over HTTP, and a rejected reply surfaces as
 * ServiceException. Real-name processing builds a zip of JSON files under the upload root, sends
 * it through a message sender, then moves the temp rows into the formal table and deletes them.
 * The zip path passes from generator to caller through the shared path field, guarded by the
 * instance lock.
 */
package com.calronix.ybt.contract.service.impl;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.taskquartz.service.QrtzTriggersService;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.basefeature.dao.CustomizationDetailDao;
import com.calronix.ybt.basefeature.dao.FileUploadDetailDao;
import com.calronix.ybt.basefeature.entity.CustomizationDetail;
import com.calronix.ybt.basefeature.entity.CustomizationMain;
import com.calronix.ybt.basefeature.entity.FileUploadDetail;
import com.calronix.ybt.basefeature.entity.FileUploadMain;
import com.calronix.ybt.basefeature.service.CustomizationMainService;
import com.calronix.ybt.basefeature.service.FileUploadMainService;
import com.calronix.ybt.claim.dao.ClaimBillInfoDao;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.contract.dao.GroupCondtionDao;
import com.calronix.ybt.contract.dao.InsureInfoDao;
import com.calronix.ybt.contract.dao.ProduceExecuteDao;
import com.calronix.ybt.contract.dao.RecognizeeInfoDao;
import com.calronix.ybt.contract.dao.RecognizeeInfoTempDao;
import com.calronix.ybt.contract.entity.GroupCondtion;
import com.calronix.ybt.contract.entity.InsureInfo;
import com.calronix.ybt.contract.entity.PlanInfo;
import com.calronix.ybt.contract.entity.RecognizeeInfo;
import com.calronix.ybt.contract.entity.RecognizeeInfoTemp;
import com.calronix.ybt.contract.entity.StaticGroupInsurNum;
import com.calronix.ybt.contract.mq.sender.QueryInsuredrealizedSender;
import com.calronix.ybt.contract.service.InsureInfoService;
import com.calronix.ybt.contract.service.RecognizeeInfoTempService;
import com.calronix.ybt.explainfile.service.ExplainFileService;
import com.calronix.ybt.httpclient.entity.TXLifeRequest;
import com.calronix.ybt.httpclient.entity.TransResult;
import com.calronix.ybt.httpclient.service.Communication;
import com.calronix.ybt.httpclient.util.XmlHandleUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * 被保险人临时表信息(RecognizeeInfoTemp)表服务实现类
 *
 */
@Service("recognizeeInfoTempService")
public class RecognizeeInfoTempServiceImpl implements RecognizeeInfoTempService {
    private Log LOG = LogFactory.getLog(RecognizeeInfoTempServiceImpl.class);
    @Autowired
    I18nSupport i18nSupport;
    /**
     * 被保险人临时表信息(RecognizeeInfoTemp)表数据库访问层对象
     */
    @Autowired(required = true)
    private RecognizeeInfoTempDao dao;
    @Autowired(required = true)
    private FileUploadMainService fileUploadMainService;
    @Autowired(required = true)
    private FileUploadDetailDao fileUploadDetailDao;

    @Autowired(required = true)
    private ClaimAccidentsInfoService ClaimAccidentsInfoService;
    @Autowired(required = true)
    private QrtzTriggersService qrtzTriggersService;
    @Autowired(required = true)
    private InsureInfoDao insureInfoDao;
    @Autowired(required = true)
    private CustomizationMainService customizationMainService;
    @Autowired(required = true)
    private ExplainFileService explainFileService;
    @Autowired(required = true)
    private ProduceExecuteDao produceExecuteDao;
    @Autowired(required = true)
    private GroupCondtionDao groupCondtionDao;
    @Autowired(required = true)
    private InsureInfoService insureInfoService;
    @Autowired(required = true)
    private Communication communicationHttpClient;
    /**
     * Root directory for generated files, read from the UPLOAD_ROOT_PATH property; real-name zips
     * are built in a reginInfoJsons folder beneath it.
     */
    @Value("${UPLOAD_ROOT_PATH}")
    String UPLOAD_ROOT_PATH;
    @Autowired(required = true)
    QueryInsuredrealizedSender queryInsuredrealizedSender;
    @Autowired(required = true)
    CustomizationDetailDao customizationDetailDao;
    @Autowired(required = true)
    private RecognizeeInfoDao recognizeeInfoDao;
    @Autowired(required = true)
    private ClaimBillInfoDao claimBillInfoDao;

    /**
     * Path of the zip most recently built by generateRegInfoJsonZip; it only matches a caller's
     * own zip while the instance lock is held across both the build and the read, as
     * recognizeerRealName does.
     */
    private String path;

    /**
     * 添加，返回带自增ID主键的对象
     *
     * @param entity
     * @return
     */
    @Override

    public RecognizeeInfoTemp insuredEntry(RecognizeeInfoTemp entity, String sendCode) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("开始添加");
        }
        // Creates the temp record at version 1 under the policy found by send code, runs the
        // single-person validation procedure, then re-reads the row, because the outcome is taken
        // from its stored error number and detail. A non-zero error number raises ServiceException
        // with that detail; otherwise the core system is sent new plan totals.
        entity.setDataVersion(new Long(1));

        InsureInfo insureInfo = insureInfoDao.getBySendCode(sendCode);
        entity.setInsureInfoId(insureInfo.getId());

        // create must run first: both the validation procedure and the re-read need the id it
        // assigns to the entity.
        dao.create(entity);
        //单人验证
        produceExecuteDao.singleRecognizzerValidate(insureInfo.getId(), entity.getId());
        //获取验证结果
        RecognizeeInfoTemp validateInfo = dao.getByPrimaryKey(entity.getId());
        // Null and zero both mean the record passed; any other value rejects the entry with the
        // stored error detail as the message.
        if (validateInfo.getErrorNumber() != null && validateInfo.getErrorNumber() != 0) {
            throw new ServiceException(validateInfo.getErrorDetail());
        }
        //                调用核心接口统计保险计划人数
        staticInsurPlanNu(insureInfo.getSendCode(), insureInfo.getId());
        if (LOG.isDebugEnabled()) {
            LOG.debug("添加成功");
        }
        return entity;
    }

    /**
     * Updates the temp record and validates it with the same procedure as insuredEntry, and only
     * then checks the update count, so a validation error is reported before a zero-row update is.
     * Unlike insuredEntry, no new plan totals are sent to the core system.
     */
    @Override
    public RecognizeeInfoTemp updateInsuredEntry(RecognizeeInfoTemp entity, String sendCode) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("开始更新");
        }
        InsureInfo insureInfo = insureInfoDao.getBySendCode(sendCode);
        int count = dao.update(entity);
        //单人验证
        produceExecuteDao.singleRecognizzerValidate(insureInfo.getId(), entity.getId());
        //获取验证结果
        RecognizeeInfoTemp validateInfo = dao.getByPrimaryKey(entity.getId());
        if (validateInfo.getErrorNumber() != null && validateInfo.getErrorNumber() != 0) {
            throw new ServiceException(validateInfo.getErrorDetail());
        }
        // Zero rows updated is reported as the record having been changed by another user, and the
        // method aborts.
        if (count < 1) {
            LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！" + entity.toString());
            throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("添加成功");
        }
        return entity;
    }

    /**
     * 添加，返回带自增ID主键的对象
     *
     * @param entity
     * @return
     */

    @Override

    public RecognizeeInfoTemp add(RecognizeeInfoTemp entity) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("开始添加");
        }
        // New records always start at data version 1; no validation or core call happens on this
        // path.
        entity.setDataVersion(new Long(1));
        Integer
                count = dao.create(entity);

        if (LOG.isDebugEnabled()) {
            LOG.debug("添加成功");
        }
        return entity;
    }

    /**
     * 更新
     *
     * @param entity
     * @return
     */

    @Override

    public RecognizeeInfoTemp update(RecognizeeInfoTemp entity) {
        // A count below 1 means no row was updated, which is reported as a change by another user
        // and aborts with ServiceException.
        int count = dao.update(entity);
        if (count < 1) {
            LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！" + entity.toString());
            throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
        }
        return entity;
    }

    @Override
    public void remove(RecognizeeInfoTemp entity) {
        try {

            // An integrity violation means other business data still refers to this record; it is
            // turned into a localized delete-error message.
            dao.deleteByPrimaryKey(entity.getId());

        } catch (DataIntegrityViolationException e) {
            LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
            throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
        }
    }


    @Override

    public RecognizeeInfoTemp findByPrimaryKey(long id) {
        return dao.getByPrimaryKey(id);
    }

    /**
     * 条件分页查询
     *
     * @param pageList
     * @return
     */

    @Override

    public PageList<RecognizeeInfoTemp> getByCondition(PageList<RecognizeeInfoTemp> pageList) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("分页查询结果集，输入条件为：" + pageList);
        }
        // The DAO reads its filter and paging settings from pageList itself, and the same object
        // is returned with its items filled in.
        List<RecognizeeInfoTemp> record = dao.getByCondition(pageList);

        pageList.setItems(record);
        if (LOG.isDebugEnabled()) {
            LOG.debug("查詢完成");
        }
        return pageList;
    }


    @Override
    public PageList<RecognizeeInfoTemp> queryChangeTempListByPolicyId(PageList<RecognizeeInfoTemp> pageList) {
        return null;
    }


    @Override

    public PageList<FileUploadDetail> fileUploadProcessList(PageList<FileUploadDetail> pageList, String sendCode) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("分页查询结果集，输入条件为：" + pageList);
        }

        // Extends the caller's condition to uploads of this send code with function type 1. Single
        // quotes are doubled, so a code such as AB'1 becomes 'AB''1' inside the SQL literal, and a
        // null send code becomes the text null.
        pageList.setCondtitonStr(pageList.getCondtitonStr() + " and BUSINESS_KEY_ID='" + String.valueOf(sendCode).replace("'", "''") + "' and FUNCTION_TYPE= '1' ");

        List<FileUploadDetail> record = fileUploadDetailDao.getByCondition(pageList);

        pageList.setItems(record);
        if (LOG.isDebugEnabled()) {
            LOG.debug("查詢完成");
        }
        return pageList;
    }

    @Override

    public PageList<FileUploadDetail> queryFileUploadList(PageList<FileUploadDetail> pageList, String sendCode) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("分页查询结果集，输入条件为：" + pageList);
        }

        List<FileUploadDetail> record = fileUploadDetailDao.getFileUploadByCondition(pageList);

        pageList.setItems(record);
        if (LOG.isDebugEnabled()) {
            LOG.debug("查詢完成");
        }
        return pageList;
    }


    @Override

    public void saveFile(MultipartFile[] fileToUpload, String sendCode, Long customId, String functionType, User user) {

        if (LOG.isDebugEnabled()) {
            LOG.debug("开始保存数据");
        }
        // Stores the uploaded files and their upload records first; the returned main record is
        // passed on to the parsing job.
        FileUploadMain main = fileUploadMainService.saveFile(fileToUpload, sendCode, customId, functionType, user);

        if (LOG.isDebugEnabled()) {
            LOG.debug("数据文件保存到服务器成功，开始调用应用解析数据");
        }
        // Data handed to the one-off job; parsing runs later in that job rather than in this
        // request, so this method returns before any uploaded row has been checked.
        Map<String, Object> map = new HashMap<String, Object>();
        InsureInfo insureInfo = insureInfoDao.getBySendCode(sendCode);
        map.put("insureInfo", insureInfo);

        map.put("FileUploadMain", main);
        map.put("USER_INFO_KEY", user);

        // The task is scheduled under the send code and runs the named job class once.
        qrtzTriggersService.executeOnceTask(sendCode, "新契约清单上传", "com.calronix.ybt.contract.job.ExplainExcelJob", "系统自动生成，契约清单导入批处理。", map);
        if (LOG.isDebugEnabled()) {
            LOG.debug("调用核心服务，修改投保单信息在核心系统的状态！按需测试阶段开启");
        }
        //按需测试阶段开启
        insureInfoService.insureStateUpdate(insureInfo);
        if (LOG.isDebugEnabled()) {
            LOG.debug("处理成功！");
        }
    }


    @Override
    public HSSFWorkbook generatedExcelErrorRecord(long fileUploadDetailId, long fileUploadMainId) {
        FileUploadMain fileUploadMain = fileUploadMainService.findByPrimaryKey(fileUploadMainId);
        // Status 2 means the upload is still being processed, so the export is refused; a null
        // status would throw NullPointerException here.
        if (fileUploadMain.getProcessStatus().equals("2")) {
            throw new ServiceException("系统正在处理不能下载错误数据，请稍后再试！");
        }
        // Builds an empty workbook from the upload's customization template, into which the error
        // records are then written.
        HSSFWorkbook w = customizationMainService.generatedExcelTemp(fileUploadMain.getCustomizationMainId());

        //根据异常表内记录生成典型错误和判断重复错误信息
        w = explainFileService.generatedExcelErrorRecord(fileUploadDetailId, fileUploadMainId, w);

        //更新人员状态
        updatePersonState(fileUploadMainId);
        return w;
    }

    @Override
    public HSSFWorkbook generatedClaimExcelErrorRecord(long fileUploadDetailId, long fileUploadMainId) {
        FileUploadMain fileUploadMain = fileUploadMainService.findByPrimaryKey(fileUploadMainId);
        if (fileUploadMain.getProcessStatus().equals("2")) {
            throw new ServiceException("系统正在处理不能下载错误数据，请稍后再试！");
        }
        CustomizationMain customizationMain = new CustomizationMain();
        // The claim export forces custom type 1301 on a fresh customization object that carries
        // only the upload's customization id, whereas the policy export passes that id directly.
        customizationMain.setCustomType("1301");
        customizationMain.setId(fileUploadMain.getCustomizationMainId());
        HSSFWorkbook w = customizationMainService.generatedExcelTemp(customizationMain);

        //根据异常表内记录生成典型错误和判断重复错误信息
        w = explainFileService.generatedClaimExcelErrorRecord(fileUploadDetailId, fileUploadMainId, w);

        //更新人员状态
        updatePersonState(fileUploadMainId);
        return w;
    }

    @Override
    public int getDeleteEntryUser(long fileUploadDetailId) {
        return dao.getDeleteEntryUser(fileUploadDetailId);
    }

    @Override
    public int getVetoUser(long fileUploadDetailId) {
        return dao.getVetoUser(fileUploadDetailId);
    }

    @Override
    public String getAcceptVetoUserByBatchCode(String batchCode) {
        return dao.getAcceptVetoUserByBatchCode(batchCode);
    }

    @Override

    public void deleteByUploadDetailId(Long fileUploadDetailId) {
        // Loads the upload detail to reach its main record; an unknown detail id leaves d null and
        // fails with NullPointerException.
        FileUploadDetail d = fileUploadDetailDao.getByPrimaryKey(fileUploadDetailId);
        FileUploadMain fileUploadMain = fileUploadMainService.findByPrimaryKey(d.getFileUploadMainId());

        // Deletion is blocked while the upload's status is 2, meaning still processing.
        if (fileUploadMain.getProcessStatus().equals("2")) {
            throw new ServiceException("系统正在处理不能删除数据，请稍后再试！");
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("开始删除数据，上传记录ID为：" + fileUploadDetailId);
        }
        // Temp insured rows from this upload are deleted first, and the upload detail record
        // afterwards.
        dao.deleteByUploadDetailId(fileUploadDetailId);
        if (LOG.isDebugEnabled()) {
            LOG.debug("删除临时数据成功，开始删除文件上传记录");
        }
        fileUploadDetailDao.deleteByPrimaryKey(fileUploadDetailId);
        if (LOG.isDebugEnabled()) {
            LOG.debug("删除文件上传记录成功！");
        }
    }

    @Override

    public void deleteByUploadDetailIdForClaim(Long fileUploadDetailId, String batchCode, String processResult, Long claimAcceptInfoId) {
        FileUploadDetail d = fileUploadDetailDao.getByPrimaryKey(fileUploadDetailId);
        FileUploadMain fileUploadMain = fileUploadMainService.findByPrimaryKey(d.getFileUploadMainId());

        if (fileUploadMain.getProcessStatus().equals("2")) {
            throw new ServiceException("系统正在处理不能删除数据，请稍后再试！");
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("开始删除数据，上传记录ID为：" + fileUploadDetailId);
        }

        // Parameters shared by the three formal-table updates: upload detail id, batch code and
        // claim acceptance id.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("fileUploadDetailId", fileUploadDetailId);
        map.put("batchCode", batchCode);
        map.put("claimId", claimAcceptInfoId);

        /**
         * 重置正式表
         */
        if (!"-2".equals(processResult)) {
            // A process result of -2 skips every formal-table step. Any other value, null
            // included, first resets the bill count and both declared amounts on the formal
            // accident records, before any temp or formal detail rows are deleted.
            LOG.debug("更新正式表 票据数，上传记录ID为：" + fileUploadDetailId);
            dao.updateAccidentsInfoBillNum(map);
            LOG.debug("更新正式表 非津贴申报金额，上传记录ID为：" + fileUploadDetailId);
            dao.updateAccidentsInfoDeclaredAmount(map);
            LOG.debug("更新正式表 津贴类申报金额，上传记录ID为：" + fileUploadDetailId);

            dao.updateAccidentsInfoDeclaredAmountLiabId(map);
        }

        /**
         * 删除临时表
         */
        dao.deleteByUploadDetailIdForClaim(fileUploadDetailId);
        //分类表
        dao.deleteByUploadDetailIdForClaimFeeClass(fileUploadDetailId);
        // 删除费用明细信息表
        dao.deleteByUploadDetailIdForClaimFeeInfo(fileUploadDetailId);


        // The formal fee-class, fee-info, bill and accident rows for this upload are deleted in
        // that order, again only when the result is not -2.
        if (!"-2".equals(processResult)) {
            /**
             * 删除理赔正式表数据
             */
            LOG.debug("删除正式表 费用分类表数据，上传记录ID为：" + fileUploadDetailId);
            // 费用分类表
            dao.deleteByUploadDetailIdForClaimFeeClassOfPub(fileUploadDetailId);
            LOG.debug("删除正式表 费用信息表数据，上传记录ID为：" + fileUploadDetailId);
            // 删除费用明细信息表
            dao.deleteByUploadDetailIdForClaimFeeInfoOfPub(fileUploadDetailId);
            LOG.debug("删除正式表 票据信息表数据，上传记录ID为：" + fileUploadDetailId);
            // 删除票据信息表
            dao.deleteForClaimBillInfoOfPub(fileUploadDetailId);
            LOG.debug("删除正式表 受理信息清单表数据，上传记录ID为：" + fileUploadDetailId);
            // 删除受理信息清单表
            dao.deleteForClaimAccidentsInfoOfPub(fileUploadDetailId);
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("删除临时数据成功，开始删除文件上传记录");
        }

        // The upload detail record is removed last, after the temp rows and any formal claim data.
        fileUploadDetailDao.deleteByPrimaryKey(fileUploadDetailId);
        if (LOG.isDebugEnabled()) {
            LOG.debug("删除文件上传记录成功！");
        }
    }


    @Override
    public TransResult autoGroupingJob(Object obj) {
        // Starts with code 000 and switches to an error code at the first failing check: 003 no
        // policy, 005 no insured list, 004 plan mode 3 or 1, 096 plans missing a grouping
        // condition. A 000 return only means the grouping job was scheduled.
        TransResult transResult = TransResult.build("000", "恭喜您，处理成功！");

        if (LOG.isDebugEnabled()) {
            LOG.debug("请求对象为：" + obj);
        }
        // Anything other than an InsureInfo is rejected with a generic system-error
        // ServiceException.
        if (obj instanceof InsureInfo) {
            InsureInfo info = (InsureInfo) obj;
            // The policy is reloaded by send code, so only the send code of the passed object is
            // used.
            InsureInfo insureInfo = insureInfoDao.getBySendCode(info.getSendCode());
            if (LOG.isDebugEnabled()) {
                LOG.debug("开始进行自动分组，投保单号为：" + info.getSendCode());
            }
            if (insureInfo == null) {
                String errorMsg = "投保单不存在";
                transResult.setResultCode("003");
                transResult.setResultInfo(errorMsg);
                return transResult;

            } else {
                int ret = insureInfoDao.getRecognizeeInfoCount(info.getSendCode());

                if (ret == 0) {
                    String errorMsg = "无被保险人清单";
                    errorMsg = "医保通系统不存在被保险人清单，请上传后再点击此按钮";
                    transResult.setResultCode("005");
                    transResult.setResultInfo(errorMsg);
                    return transResult;
                }
                // A null plan mode would throw here; modes 3 and 1 both get code 004.
                if (insureInfo.getPlanMode().equals("3")) {
                    String errorMsg = "无分组或无自动分组条件";
                    transResult.setResultCode("004");
                    transResult.setResultInfo(errorMsg);
                    return transResult;
                } else if (insureInfo.getPlanMode().equals("1")) {
                    String errorMsg = "无分组或无自动分组条件！";
                    transResult.setResultCode("004");
                    transResult.setResultInfo(errorMsg);
                    return transResult;

                } else {


                    List<GroupCondtion> list = groupCondtionDao.getCountByInsureId(insureInfo.getId());

                    if (list != null && list.size() > 0) {

                        // Joins the plan numbers of all returned rows with commas, for example
                        // plans A and B give A,B, which opens the 096 message.
                        String planNumber = "";
                        int count = 0;
                        for (GroupCondtion en : list) {
                            if (count != 0)
                                planNumber = planNumber + ",";
                            planNumber = planNumber + en.getPlanNumber();
                            count++;
                        }
                        String errorMsg = planNumber + "未选择自动分组条件，请选择";
                        transResult.setResultCode("096");
                        transResult.setResultInfo(errorMsg);
                        return transResult;

                    } else {

                        if (LOG.isDebugEnabled()) {
                            LOG.debug("信息同步开始，调用JOB 并调用状态更新接口");
                        }
                        LOG.debug("开始调用数据校验任务，sendCode：" + insureInfo.getSendCode());
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("insureInfo", insureInfo);

                        // The grouping itself runs later in the scheduled job, keyed by the send
                        // code.
                        qrtzTriggersService.executeOnceTask(insureInfo.getSendCode(), "契约清单分组", "com.calronix.ybt.contract.job.AutoGroupingJob", "系统自动生成,契约清单分组！", map);
                        LOG.debug("调用成功");
                        return transResult;
                    }
                }

            }
        } else {
            throw new ServiceException("系统异常，请联系系统管理员！");
        }


    }

    @Override
    public String autoGrouping(InsureInfo insureInfo, Long qtzLogId) {

        // The procedure's text result is returned unchanged; qtzLogId is the run-log id passed
        // through to it.
        String result = produceExecuteDao.autoGrouping(insureInfo.getId(), qtzLogId);
        if (LOG.isDebugEnabled()) {
            LOG.debug("执行结果为：" + result);
        }
        return result;
    }

    @Override
    public Boolean recognizeerTempValidate(InsureInfo info, Long qtzLogId, Long uploadId) {

        // Start time for the duration logged at the end, once in milliseconds and once in seconds,
        // for example 2350 and 2.35.
        long globalOldTimeMillis = System.currentTimeMillis();   //计算耗时
        if (LOG.isDebugEnabled()) {
            LOG.debug("开始进行数据校验，投保号为：" + info.getSendCode());
            LOG.debug("记录运行日志ID为：" + qtzLogId);
        }
        // Validation is done entirely by the procedure, which receives the policy id, the log id
        // and the upload id.
        Boolean b = produceExecuteDao.recognizeerTempValidate(info.getId(), qtzLogId, uploadId);

        if (LOG.isDebugEnabled()) {
            LOG.debug("数据校验完成！");
        }

        LOG.debug("耗时：" + (System.currentTimeMillis() - globalOldTimeMillis) + "毫秒");
        LOG.debug("耗时：" + (System.currentTimeMillis() - globalOldTimeMillis) / 1000.0 + "秒");

        return b;
    }

    @Override
    public int staticInsurPlanNu(String sendCode, long insureId) {
        // The recount result is discarded and 0 is always returned; failures still surface as
        // ServiceException from the core call.
        staticPepolePlanNu(sendCode, insureId);
        return 0;
    }


    @Override
    public PlanInfo staticPepolePlanNu(String sendCode, long insureId) {

        // Accumulator for the totals; its fields start null, and the loop reads null as 0.
        PlanInfo ret = new PlanInfo();

        Date date = new Date();
        TXLifeRequest req = new TXLifeRequest();
        req.setTransExeDate(date);
        req.setTransExeTime(date);
        req.setTransRefGUID(UUID.randomUUID().toString());
        // Request header: current date and time, a random GUID for each call, and a fixed
        // transaction type code.
        req.setTransType("C80000002");

        StaticGroupInsurNum pro = new StaticGroupInsurNum();
        pro.setSendCode(sendCode);
        PlanInfo param = new PlanInfo();
        param.setInsureId(insureId);
        // Plans are looked up by insure id only; the send code goes only into the XML payload.
        List<PlanInfo> list = dao.getPlanInfosBysendCode(param);
        for (int i = 0; i < list.size(); i++) {
            // Amounts and counts are stored as strings, so each is parsed to Long and added, with
            // null counting as 0. For example, plan amounts 100, null and 250 give 350. A
            // non-numeric value throws NumberFormatException.
            Long p1 = list.get(i).getPlanInsuredAmount() != null ? Long.parseLong(list.get(i).getPlanInsuredAmount()) : 0;

            Long p2 = ret.getPlanInsuredAmount() != null ? Long.parseLong(ret.getPlanInsuredAmount()) : 0;
            ret.setPlanInsuredAmount(p1 + p2 + "");

            Long s1 = list.get(i).getInsuranceCount() != null ? Long.parseLong(list.get(i).getInsuranceCount()) : 0;

            Long s2 = ret.getInsuranceCount() != null ? Long.parseLong(ret.getInsuranceCount()) : 0;
            ret.setInsuranceCount(s1 + s2 + "");

        }
        // The per-plan list, not the totals, is what gets marshalled to XML and sent to core.
        pro.setList(list);
        XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
        String businessXML = xmlHandleUtils.marshal(pro, StaticGroupInsurNum.class);

        Object o = communicationHttpClient.submit(req, businessXML, new HashMap<>(), TransResult.class);

        // Any reply that is not a TransResult, or a result code other than 000, aborts with
        // ServiceException, so the totals are returned only after core has accepted the request.
        if (o instanceof TransResult) {
            TransResult res = (TransResult) o;
            if (!res.getResultCode().equals("000")) {
                throw new ServiceException("调用核心服务错误，请联系系统运维人员！核心反馈：" + res.getResultInfo());
            }
        } else {
            throw new ServiceException("调用核心服务错误，请联系系统运维人员！");
        }

        return ret;

    }

    /**
     * Within this class it is called after each error export has been built.
     */
    protected int updatePersonState(long fileUploadMainId) {

        return dao.updatePersonState(fileUploadMainId);
    }

    /**
     * 将被保险人临时表中的数据插入到正式表中
     *
     * @param insureId
     * @return
     */
    public int migRecoDataFromTempToOff(long insureId) {
        // Copies the policy's temp insured rows to the formal table without deleting them here;
        // always returns 0.
        dao.MigRecoDataFromTempToOff(insureId);

        return 0;
    }

    /**
     * 团险保单被保险人实名化
     *
     * @param insureInfo
     * @return
     */
    @Override
    public int recognizeerRealName(InsureInfo insureInfo, Long qtzLogId) {
        // Start time for the duration logs written at the end.
        long globalOldTimeMillis = System.currentTimeMillis();   //计算耗时
        if (LOG.isDebugEnabled()) {
            LOG.debug("开始进行团险保单投保人实名化，投保号为：" + insureInfo.getSendCode());
            LOG.debug("记录运行日志ID为：" + qtzLogId);
        }
        //生成被保险人信息压缩包
        byte[] zipBytes;
        String zipPath;
        // Holds the same monitor as the synchronized generateRegInfoJsonZip across both the build
        // and the read of path, so no other call can overwrite path between them.
        synchronized (this) {
            zipBytes = generateRegInfoJsonZip(String.valueOf(insureInfo.getSendCode()));
            zipPath = path;
        }
        //将压缩包发送至核心,参数：压缩包字节数组、文件路径、投保单号
        queryInsuredrealizedSender.sendMessage(zipBytes, zipPath, insureInfo.getSendCode());
        //将被保险人临时表中的数据插入到正式表中
        dao.MigRecoDataFromTempToOff(insureInfo.getId());
        //删除临时数据
        dao.deleteTempRecoDataByInsureId(insureInfo.getId());

        // Order matters above: the zip is sent before the temp rows are moved, and the migration
        // runs before the temp rows are deleted, since it copies from them. The map carries only
        // the policy id, under key id.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", insureInfo.getId());
        map.put("id", insureInfo.getId());
        //更新被保险人表中的投保人与投保人证件号字段，将实名化后的投保人重新更新进去
        dao.updateHolderAndValidateDate(map);


        if (LOG.isDebugEnabled()) {
            LOG.debug("实名化完成！");
        }

        LOG.debug("耗时：" + (System.currentTimeMillis() - globalOldTimeMillis) + "毫秒");
        LOG.debug("耗时：" + (System.currentTimeMillis() - globalOldTimeMillis) / 1000.0 + "秒");
        // Always returns 0; failures surface as exceptions.
        return 0;
    }

    /**
     * 被保险人临时表ID生成json文件并压缩成zip
     *
     * @param sendCode
     * @return
     */
    public synchronized byte[] generateRegInfoJsonZip(String sendCode) {
        // Each call gets a fresh folder named by a random UUID. For example, root /data gives
        // /data//reginInfoJsons//<uuid> and a sibling <uuid>.zip.
        String uuid = UUID.randomUUID().toString();
        String jsonDir = UPLOAD_ROOT_PATH + "//reginInfoJsons//" + uuid;
        // Sets the shared path field before the zip exists; callers read it afterwards under the
        // same lock.
        path = jsonDir + ".zip";
        File files = new File(jsonDir);
        if (!files.exists()) {
            files.mkdirs();
        }
        // The DAO writes the policy's JSON files into this folder, which is then zipped as a
        // whole.
        produceExecuteDao.generateRegInfoJsonZipBySendCode(files, sendCode);

        //zip压缩
        try {
            // Compression errors are logged and rethrown as ServiceException; nothing here removes
            // the folder or the zip afterwards.
            zip(jsonDir + ".zip", new File(jsonDir));
        } catch (Exception e) {
            LOG.error("文件压缩失败", e);
            throw new ServiceException("文件压缩失败");
        }

        //压缩包转成字节数组
        return getBytesFromFile(new File(jsonDir + ".zip"));
    }


    protected byte[] getBytesFromFile(File file) {
        // Reads the whole file into memory; a null file gives null, and an IO error becomes
        // ServiceException.
        byte[] ret = null;
        try {
            if (file == null) {
                return null;
            }
            FileInputStream in = new FileInputStream(file);
            // The file length only sizes the buffers; the loop reads until end of stream, so the
            // result holds every byte actually read.
            int len = (int) file.length();
            ByteArrayOutputStream out = new ByteArrayOutputStream(len);
            // 空文件时缓冲区至少为1字节，否则 read 会一直返回 0
            byte[] b = new byte[Math.max(len, 1)];
            int n;
            while ((n = in.read(b)) != -1) {
                out.write(b, 0, n);
            }
            in.close();
            out.close();
            ret = out.toByteArray();
        } catch (IOException e) {
            LOG.error("压缩包读取失败", e);
            throw new ServiceException("压缩包读取失败");
        }
        return ret;
    }


    protected byte[] getFileByte(String filename) {
        // Reads a file into an array sized by available(), using a single read call; any exception
        // is printed, and the method returns whatever buffer it has, or null if opening failed.
        byte[] buffer = null;
        FileInputStream fin = null;
        try {
            // 根据文件名生成文件对象
            File file = new File(filename);
            // 生成文件长度的字节数组
            fin = new FileInputStream(file);
            buffer = new byte[fin.available()];
            // 将文件内容写入字节数组
            fin.read(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fin != null) {
                    fin.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return buffer;
    }

    /**
     * Same steps as getFileByte: buffer sized by available(), a single read, exceptions printed,
     * and null when the file cannot be opened.
     */
    protected byte[] getByte(String filename) {
        byte[] buffer = null;
        FileInputStream fin = null;
        try {
            // 根据文件名生成文件对象
            File file = new File(filename);
            // 生成文件长度的字节数组
            fin = new FileInputStream(file);
            buffer = new byte[fin.available()];
            // 将文件内容写入字节数组
            fin.read(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fin != null) {
                    fin.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }


        }
        return buffer;
    }

    /*
      *  功能：将文件夹中的多个文件压缩成一个zip文件
      *  @param：filepath:需要压缩的文件夹
      *  @param：fileName：压缩后的文件
	 */
    protected void ZipMultiFile(String filepath, String fileName, String sendCode) {
        // Each entry read from the folder is named folder name plus File.separator plus file name,
        // for example abc/x.json where the separator is /, and is copied one byte at a time. A
        // path that is not a folder yields an empty zip, and any exception is only printed.
        try {
            File file = new File(filepath);//要被压缩的文件夹
            File zipFile = new File(fileName);
            InputStream input = null;
            ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(zipFile));
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; ++i) {
                    input = new FileInputStream(files[i]);
                    zipOut.putNextEntry(new ZipEntry(file.getName() + File.separator + files[i].getName()));
                    int temp = 0;
                    while ((temp = input.read()) != -1) {
                        zipOut.write(temp);
                    }
                    input.close();
                }
            }
            zipOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 压缩文件的方法
     * 可以是文件夹，也可以是单个文件
     *
     * @param out
     * @param f
     * @param base
     * @throws Exception
     */
    private void zip(ZipOutputStream out, File f, String base) throws Exception {
        // 方法重载
        if (f.isDirectory()) {
            // Folders add their name and a slash to the prefix, except at the root where the
            // prefix stays empty. So dir/a.json becomes a.json and dir/sub/b.json becomes
            // sub/b.json, and an empty folder adds no entry.
            File[] fl = f.listFiles(); // 得到文件列表信息
            base = base.length() == 0 ? "" : base + "/";
            // 保存文件路径信息
            for (int i = 0; i < fl.length; i++) {// 遍历文件信息
                zip(out, fl[i], base + fl[i].getName());
            }
        } else {
            // A regular file becomes one entry named by the accumulated prefix, with its bytes
            // copied one at a time.
            out.putNextEntry(new ZipEntry(base)); // 添加zip实体，并制定文件信息
            FileInputStream in = new FileInputStream(f);// 获取文件输入流
            int b;
            while ((b = in.read()) != -1) {
                out.write(b); // 将字节流写入当前zip目录
            }
            in.close(); // 关闭输入流
        }


    }

    private void zip(String zipFileName, File inputFile) throws Exception {
        // 该压缩方法需要指定压缩之后的文件名，和要压缩的文件

        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFileName));
        // Starts with an empty prefix, so the top folder's own name is not part of any entry name.
        zip(out, inputFile, "");


        out.close(); // 关闭流

    }


    @Override
    public PageList<RecognizeeInfoTemp> getRecognizeerListBySendCode(PageList<RecognizeeInfoTemp> pageList,
                                                                     String sendCode, String planNumber, String isPlanList) {
        // The caller's existing condition is read and then replaced, not extended: only the policy
        // id, validate state 01 and an optional plan number are applied.
        String conditionStr = pageList.getCondtitonStr();

        InsureInfo insureInfo = insureInfoDao.getBySendCode(sendCode);
        conditionStr = " and INSURE_INFO_ID=" + insureInfo.getId() + " and  VALIDATE_STATE = '01'";

        // Null, empty and the literal text null all mean no plan filter; otherwise quotes are
        // doubled. For example, plan A1 under insure id 7 gives and INSURE_INFO_ID=7 and
        // VALIDATE_STATE = '01' and PLAN_NUMBER='A1'.
        if (planNumber != null && !planNumber.equals("") && !planNumber.equals("null")) {
            conditionStr += " and PLAN_NUMBER='" + planNumber.replace("'", "''") + "'";
        }

        pageList.setCondtitonStr(conditionStr);

        if (LOG.isDebugEnabled()) {
            LOG.debug("分页查询结果集，输入条件为：" + pageList);
        }
        List<RecognizeeInfoTemp> record = dao.getByCondition(pageList);

        pageList.setItems(record);
        if (LOG.isDebugEnabled()) {
            LOG.debug("查詢完成");
        }
        return pageList;
    }


    @Override
    public PlanInfo insuredRemove(RecognizeeInfoTemp entity, String sendCode, List list) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("开始删除");
        }
        try {
            // Every list element must be a Long id. Before the batch delete, each existing record
            // that came from an upload adjusts that upload's people count once per occurrence in
            // the list, so a repeated id is counted twice and unknown ids are skipped.
            for (int i = 0; i < list.size(); i++) {
                RecognizeeInfoTemp recognizeeTemp = dao.getByPrimaryKey((Long) list.get(i));

                if (recognizeeTemp != null) {
                    if (recognizeeTemp.getFileUploadDetailId() != null)
                        dao.updatePepoleCount(recognizeeTemp.getFileUploadDetailId());
                }

            }
            // A DataIntegrityViolationException here or in the count updates becomes the localized
            // delete-error message.
            dao.batchDeleteByIds(list);
        } catch (DataIntegrityViolationException e) {
            LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
            throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
        }
        // Totals are recomputed and sent to core after the delete, and the resulting PlanInfo is
        // the return value.
        InsureInfo insureInfo = insureInfoDao.getBySendCode(sendCode);
        PlanInfo ret = staticPepolePlanNu(insureInfo.getSendCode(), insureInfo.getId());
        if (LOG.isDebugEnabled()) {
            LOG.debug("删除成功");
        }
        return ret;
    }

    //通过上传表id找到定制化表中的cutomId
    @Override
    public CustomizationMain getCustomInfoByFileUploadDetailId(long id) {
        // Builds a customization object holding only the id and its detail rows; the details stay
        // unset if the DAO returns null.
        CustomizationMain customInfo = new CustomizationMain();
        long customId = dao.getCustomInfoByFileUploadDetailId(id);
        customInfo.setId(customId);
        List<CustomizationDetail> items = new ArrayList<CustomizationDetail>();
        LOG.debug("根据定制化主信息id=" + customId + "获取定制详情");
        items = customizationDetailDao.getByMainId(customId);
        if (items != null) {
            customInfo.setDetails(items);
        }
        return customInfo;
    }

    public PageList<RecognizeeInfoTemp> queryChangeTempListByPolicyId1(PageList<RecognizeeInfoTemp> pageList) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("分页查询结果集，输入条件为：" + pageList);
        }
        // Same paging pattern as getByCondition, but through the change-list query; this method is
        // not marked as an interface override.
        List<RecognizeeInfoTemp> record = dao.queryChangeTempListByPolicyId(pageList);

        pageList.setItems(record);
        if (LOG.isDebugEnabled()) {
            LOG.debug("查詢完成");
        }
        return pageList;
    }


    @Override
    public void batchDeleteByIds(List<Long> list) {
        // Deletes by id only: unlike insuredRemove, it neither adjusts upload people counts nor
        // sends totals to core.
        if (LOG.isDebugEnabled()) {
            LOG.debug("开始批量删除数据：" + list);
        }
        dao.batchDeleteByIds(list);
    }


    @Override
    public List<RecognizeeInfoTemp> queryTempListBySendCode(String sendCode) {
        return dao.queryTempListBySendCode(sendCode);
    }

    @Override
    public PageList<RecognizeeInfoTemp> getByConditionAndSendCode(PageList<RecognizeeInfoTemp> pageList) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("分页查询结果集，输入条件为：" + pageList);
        }

        List<RecognizeeInfoTemp> record = dao.getByConditionAndSendCode(pageList);

        pageList.setItems(record);
        if (LOG.isDebugEnabled()) {
            LOG.debug("查詢完成");
        }
        return pageList;
    }

    @Override
    public void updateRecognizeeInfoTemp(long insureInfoId, String changeId, long uploadId) {
        // map selects temp rows by policy, change id and upload id; rmap and amap are reused for
        // every row, and their keys are overwritten on each pass.
        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> rmap = new HashMap<String, Object>();
        Map<String, Object> amap = new HashMap<String, Object>();
        RecognizeeInfo recognizeeInfo = new RecognizeeInfo();
        rmap.put("insureInfoId", insureInfoId);
        map.put("insureInfoId", insureInfoId);
        map.put("changeId", changeId);
        map.put("uploadId", uploadId);
        List<RecognizeeInfoTemp> tempList = dao.queryTempByinsureIdAndChangeId(map);
        for (int i = 0; i < tempList.size(); i++) {
            RecognizeeInfoTemp temp = tempList.get(i);

            rmap.put("seriNumber", temp.getSerialNumber());
            List<RecognizeeInfo> recognizeeInfoList = recognizeeInfoDao.queryListByInsureIdAndSeriNumber(rmap);
            // When no formal record matches the serial number, one empty RecognizeeInfo, shared by
            // all such rows, is passed in place of the first match.
            if (recognizeeInfoList.size() == 0) {
                amap.put("recognizeeInfo", recognizeeInfo);
            } else {
                amap.put("recognizeeInfo", recognizeeInfoList.get(0));
            }
            amap.put("recognizeeInfoTemp", tempList.get(i));
            // Only rows whose validate state is 01 are written; the others are skipped after the
            // lookup.
            if ("01".equals(temp.getValidateState()))
                dao.updateTemp(amap);
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("更新数据结束！");
        }
    }


    @Override
    public List<RecognizeeInfoTemp> getChangeIdBySendCode(Long sendCode) {
        return dao.getChangeIdBySendCode(sendCode);
    }
    @Override
    public HSSFWorkbook generatedExcelFullRecord(long fileUploadDetailId, long fileUploadMainId,String batchCode) {
        HSSFWorkbook workbooks = null;
        // Unlike the error exports, this makes no processing-status check and does not update
        // person states; the full claim export for the given batch is filled into the template
        // workbook.
        FileUploadMain fileUploadMain = fileUploadMainService.findByPrimaryKey(fileUploadMainId);
        //Excel模板
        workbooks = customizationMainService.generatedExcelTemp(fileUploadMain.getCustomizationMainId());
        //导出全部受理记录
        workbooks =  explainFileService.getClaimAccidentExportFullAll(fileUploadDetailId, fileUploadMainId, workbooks,batchCode);

        return workbooks;
    }
}
