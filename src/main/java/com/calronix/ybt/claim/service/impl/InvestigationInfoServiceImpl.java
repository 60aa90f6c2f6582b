/*
 * Registers claim investigations with a core system over HTTP, forwards review decisions to it,
 * and takes in its returned investigation results, keeping the local investigation, return-record
 * and attachment tables and the claim's state in step. add copies fields from the claim and
 * submits them through claimInvestigationInfo. It stores the inspect id and status the core sends
 * back, inserts the row, then sets the claim to state E2. submitInfo sends a review through
 * investigationReview and writes locally only after that call returns. returnInvestigationInfo is
 * the inbound side: it finds the investigation by inspect id and case number, updates it, and
 * replaces its return records and file records when the message carries any.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.authrity.dao.CompanyOrganDao;
import com.calronix.common.authrity.entity.CompanyOrgan;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.DateHelper;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.ClaimBillInfoDao;
import com.calronix.ybt.claim.dao.InvestigationFileInfoDao;
import com.calronix.ybt.claim.dao.InvestigationInfoDao;
import com.calronix.ybt.claim.dao.InvestigationReturnInfoDao;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.InvestigationFileInfo;
import com.calronix.ybt.claim.entity.InvestigationInfo;
import com.calronix.ybt.claim.entity.InvestigationReturnInfo;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.InvestigationInfoService;
import com.calronix.ybt.claim.until.interfaceEntity.BackInfo;
import com.calronix.ybt.claim.until.interfaceEntity.InvestigationBody;
import com.calronix.ybt.claim.until.interfaceEntity.InvestigationReview;
import com.calronix.ybt.claim.until.interfaceEntity.ReturnInspectInfo;
import com.calronix.ybt.claim.until.interfaceEntity.ReturnInvestigation;
import com.calronix.ybt.httpclient.entity.TXLifeRequest;
import com.calronix.ybt.httpclient.entity.TransResult;
import com.calronix.ybt.httpclient.service.Communication;
import com.calronix.ybt.httpclient.util.XmlHandleUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

/**
 * 品类名称[InvestigationInfo]服务层实现类。
 *
 */
@Service
public class InvestigationInfoServiceImpl implements InvestigationInfoService {

    private Log LOG = LogFactory.getLog(InvestigationInfoServiceImpl.class);

    @Autowired
    I18nSupport i18nSupport;

    @Autowired(required = true)
    private InvestigationInfoDao dao;
    @Autowired(required = true)
    private CompanyOrganDao companyOrganDao;
    @Autowired(required = true)
    private Communication communicationHttpClient;
    @Autowired(required = true)
    private ClaimAccidentsInfoService claimAccidentsInfoService;
    @Autowired(required = true)
    private ClaimBillInfoDao claimBillInfoDao;
    @Autowired(required = true)
    private InvestigationFileInfoDao investigationFileInfoDao;
    @Autowired(required = true)
    private InvestigationReturnInfoDao investigationReturnInfoDao;

    /**
     * CORE_IP and CORE_PORT are used only in returnInvestigationInfo, to turn the relative
     * attachment paths sent by the core into absolute http download addresses.
     */
    @Value("${CORE_IP}")
    private String CORE_IP;

    @Value("${CORE_PORT}")
    private String CORE_PORT;
    /**
     * 登记
     */
    @Override
    public InvestigationInfo add(InvestigationInfo entity) {
        if (LOG.isDebugEnabled()) { LOG.debug("开始添加"); }
        //从赔案信息填入批次号,保单号,客户号,申报金额,事故日期
        ClaimAccidentsInfo claimAccidentsInfo = claimAccidentsInfoService.findByPrimaryKey(entity.getClaimAccidentsInfoId());
        // The claim found by claimAccidentsInfoId must exist; if the lookup gives null, the first
        // getter throws NullPointerException before anything is sent or stored.
        entity.setBatchNo(claimAccidentsInfo.getBatchCode());
        entity.setPolicyCode(claimAccidentsInfo.getPolicyCode());
        entity.setCustomerId(claimAccidentsInfo.getCustomerId());
        entity.setClaimSum(claimAccidentsInfo.getDeclaredAmount());
        entity.setAccidentTime(claimAccidentsInfo.getAccidentDate());
        LOG.debug(new StringBuilder("调用接口时传入的实体为：").append(entity).toString());
        // The core is called before the insert, so when it throws, no investigation row is written
        // and the claim state is left unchanged.
        ReturnInvestigation returnEntity = claimInvestigationInfo(entity);
        entity.setInspectId(returnEntity.getInspectId());
        entity.setStatus(returnEntity.getStatus());
        Integer.valueOf(dao.create(entity));
        //  添加成功后，更新赔案状态
        claimAccidentsInfo.setState("E2");
        // The claim is set to E2 only after the insert has returned, so a failed insert leaves the
        // claim in its previous state.
        claimAccidentsInfoService.update(claimAccidentsInfo);

        if (LOG.isDebugEnabled()) { LOG.debug("添加成功"); }
        return entity;
    }

    @Override
    public InvestigationInfo update(InvestigationInfo entity) {
        // A row count below 1 means no row matched, and this is reported as a concurrent change;
        // callers get back either the same entity or a ServiceException.
        int count = dao.update(entity);
        if (count < 1) {
            LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
            throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
        }
        return entity;
    }

    @Override
    public void remove(InvestigationInfo entity) {
        try {
            // A DataIntegrityViolationException from the delete, raised when other rows still
            // refer to this one, is logged and rethrown as a ServiceException with the localized
            // message for key common.delete.record.error.
            this.dao.deleteByPrimaryKey(entity.getId());
        } catch (DataIntegrityViolationException e) {
            LOG.debug(e.getMessage());
            LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
            throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
        }
    }

    @Override
    public InvestigationInfo findByPrimaryKey(long id) {
        return dao.getByPrimaryKey(id);
    }

    @Override
    public PageList<InvestigationInfo> getByCondition(PageList<InvestigationInfo> pageList) {
        if (LOG.isDebugEnabled()) { LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString()); }
        // Fills the items of the PageList that was passed in and returns that same object rather
        // than a new one.
        List<InvestigationInfo> record = dao.getByCondition(pageList);
        pageList.setItems(record);
        if (LOG.isDebugEnabled()) { LOG.debug("查詢完成"); }
        return pageList;
    }

    /**
     * 是否需要调查
     * @param entity 申请调查实体类
     * @return 是否需要调查回复实体
     */
    @Override
    public ReturnInvestigation claimInvestigationInfo(InvestigationInfo entity) {
        // The header carries the current date and time, a random GUID and transaction type
        // C80000021. The body is the entity marshalled to XML. submit may answer with either an
        // InvestigationBody or a bare TransResult, and both cases are handled below.
        Date date = new Date();
        //头信息
        TXLifeRequest req = new TXLifeRequest();
        req.setTransExeDate(date);
        req.setTransExeTime(date);
        req.setTransRefGUID(UUID.randomUUID().toString());
        req.setTransType("C80000021");
        //body  接口使用类
        XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
        LOG.debug(entity);
        String businessXML = xmlHandleUtils.marshal(entity, InvestigationInfo.class);
        Object o = communicationHttpClient.submit(req, businessXML, new HashMap<>(),
                InvestigationBody.class, TransResult.class);
        LOG.debug(o);
        if (o instanceof TransResult){
            TransResult transResult = (TransResult) o;
            // A bare TransResult is wrapped in a new InvestigationBody only so the error message
            // can be built from it when the code is not 000.
            InvestigationBody res = new InvestigationBody();
            LOG.debug(transResult);
            if (!transResult.getResultCode().equals("000")) {
                transResult.getResultInfo();
                transResult.getResultCode();
                res.setTransResult(transResult);
                throw new ServiceException(new StringBuilder("调用核心服务错误，请联系系统运维人员！核心反馈：").append(
                        res.getTransResult().getResultInfo()).toString());
            }
            return res.getReturnInvestigation();
        }
        else if (o instanceof InvestigationBody){
            // In the normal answer, the ReturnInvestigation inside the body carries the inspect id
            // and status that add copies onto the entity.
            InvestigationBody res = (InvestigationBody) o;
            LOG.debug(res);
            if (!res.getTransResult().getResultCode().equals("000")) {
                throw new ServiceException(new StringBuilder("调用核心服务错误，请联系系统运维人员！核心反馈：").append(
                        res.getTransResult().getResultInfo()).toString());
            }
            return res.getReturnInvestigation();
        }
        else {
            // Any other answer, including null (instanceof is false for null), ends in the generic
            // error.
            throw new ServiceException("调用核心服务错误，请联系系统运维人员！");
        }
    }

    @Override
    public TransResult investigationReview(InvestigationReview ir) {
        // Builds the same kind of header with transaction type C80000022 and accepts only a
        // TransResult. It returns the result only when its code is 000, so callers get either a
        // successful result or an exception.
        Date date = new Date();
        //头信息
        TXLifeRequest req = new TXLifeRequest();
        req.setTransExeDate(date);
        req.setTransExeTime(date);
        req.setTransRefGUID(UUID.randomUUID().toString());
        req.setTransType("C80000022");
        //body  接口使用类
        XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
        String businessXML = xmlHandleUtils.marshal(ir, InvestigationReview.class);
        Object o = communicationHttpClient.submit(req, businessXML, new HashMap<>(), TransResult.class);
        LOG.debug(o);
        if (o instanceof TransResult){
            TransResult res = (TransResult) o;
            LOG.debug(res);
            if (!res.getResultCode().equals("000")) {
                throw new ServiceException(new StringBuilder("调用核心服务错误，请联系系统运维人员！核心反馈："
                ).append(res.getResultInfo()).toString());
            }
            return res;
        }
        else {
            throw new ServiceException("调用核心服务错误，请联系系统运维人员！");
        }
    }

    /**
     * 显示省
     */
    @Override
    public List<CompanyOrgan> findProvince(User user) {
        // The user argument is not used; the list comes straight from
        // companyOrganDao.findProvince.
        return companyOrganDao.findProvince();

    }

    /**
     * 刚进入界面时校验当前赔案是否有调查信息，无则抛出异常
     * @param claimAccidentsInfoId 赔案id
     */
    @Override
    public void showInvestigationInfo(Long claimAccidentsInfoId, User user) {
       // An empty result for the claim id throws a ServiceException, so the page opens only for
       // claims that have at least one investigation.
       List<InvestigationInfo> List1 = dao.queryByClaimAccidentsInfoId(claimAccidentsInfoId);
       if (List1.size() == 0){
           throw new ServiceException("当前分案无调查信息 !");
       }
    }

    /**
     * 确认/取消
     * @param entity 用户填写内容
     * @param user  当前用户
     * @return 确认后信息
     */
    @Override
    public InvestigationInfo submitInfo(InvestigationInfo entity, User user) {
        // Only these five fields go to the core. investigationReview returns only results whose
        // code is 000 and throws otherwise, so the branch below runs whenever this call returns.
        InvestigationReview re = new InvestigationReview();
        re.setConsultion(entity.getConsultion());
        re.setInspectId(entity.getInspectId());
        re.setOperatorId(entity.getOperatorId());
        re.setOperatorTime(entity.getOperatorTime());
        re.setSupplementNote(entity.getSupplementNote());
        TransResult ret = investigationReview(re);
        if ("000".equals(ret.getResultCode())){
            // Only the exact string "1" takes this path. It sets status 20, stamps the end time
            // and writes through dao.update directly, so a zero row count here raises no error.
            if ("1".equals(entity.getConsultion())){ //取消
                entity.setStatus(20L);
                entity.setEndTime(new Date());
                dao.update(entity);
                // The count is filtered by claim id here, and any status condition belongs to the
                // DAO query. When it returns 0, the claim is moved to state D3.
                int temp = dao.getCountByClaimAccidentsIdAndStatus(entity.getClaimAccidentsInfoId());
                if (temp==0){
                    //更新赔案状态
                    ClaimAccidentsInfo claimAccidentsInfo = claimAccidentsInfoService.findByPrimaryKey(entity.getClaimAccidentsInfoId());
                    claimAccidentsInfo.setState("D3");
                    claimAccidentsInfoService.update(claimAccidentsInfo);
                }
            }else {//确认
                // Any other consultion value, including null, sets status 21 with no end time.
                entity.setStatus(21L);
                dao.update(entity);
            }
        }
        // The core's result code and text are copied onto the returned entity so the caller can
        // show them.
        entity.setResultCode(ret.getResultCode());
        entity.setResultInfo(ret.getResultInfo());
        return entity;
    }

    /**
     * 回传调查件
     * @param entity 回传实体
     * @return 回传结果信息
     */
    @Override
    public TransResult returnInvestigationInfo(ReturnInspectInfo entity) throws ParseException {
        //  定义中间变量，存放交易返回结果
        TransResult transResult = TransResult.build("000","恭喜您，处理成功！");
        //查询是否存在该调查件
        InvestigationInfo investigationInfo = dao.getInvestigationInfoByInspectIdAndCaseNo(entity);
        // The result starts as code 000. It changes to 096 only when no investigation matches, and
        // other failures, such as a ParseException from the date strings, propagate as exceptions.
        if (investigationInfo!=null) {
            //若存在,将输入的数据更新到该调查件
            //计算天数
            LOG.debug(new StringBuilder("证据获取日期=").append(entity.getEvidenceGotDateString()).toString());
            // A date string counts as absent when it is null, the literal text "null" or empty;
            // then neither cancelDateNum nor evidenceGotDate is set.
            if (entity.getEvidenceGotDateString()!=null&&!"null".equals(entity.getEvidenceGotDateString())&&!"".equals(entity.getEvidenceGotDateString())) {
                Date date = DateHelper.formatStringToDate(entity.getEvidenceGotDateString());
                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(date);
                long time1 = cal1.getTimeInMillis();
                Calendar cal2 = Calendar.getInstance();
                cal2.setTime(new Date());
                long time2 = cal2.getTimeInMillis();
                // Whole days are counted by integer division of the millisecond gap, then counted
                // inclusively. Example: an evidence time 2 days 5 hours before now gives 2, stored
                // as 3. A gap under a day on the same calendar day gives 1. A gap under a day that
                // crosses midnight stays 0.
                long between_days = (time2 - time1) / (1000 * 3600 * 24);
                if (between_days == 0) {
                    if ((cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR))
                            && (cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH))
                            && (cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH))) {
                        between_days = 1;
                    }
                } else {
                    between_days = between_days + 1;
                }
                // Both values are set on the incoming entity, which
                // updateEntityByReturnInspectInfo then writes.
                entity.setCancelDateNum(between_days);
                entity.setEvidenceGotDate(date);
            }
            LOG.debug(new StringBuilder("转发回退日期=").append(entity.getFallbackDateString()).toString());
            // The fallback date follows the same rule for absent values and stays unset when
            // absent.
            if (entity.getFallbackDateString()!=null&&!"null".equals(entity.getFallbackDateString())&&!"".equals(entity.getFallbackDateString())) {
                entity.setFallbackDate(DateHelper.formatStringToDate(entity.getFallbackDateString()));
            }
            //更新调查任务表
            dao.updateEntityByReturnInspectInfo(entity);
            //更新调查回退信息表
            if (entity.getBackInfo() != null && entity.getBackInfo().size() > 0) {
                //删除原有回退信息
                investigationReturnInfoDao.deleteByInvestigationInfoId(investigationInfo.getId());
                //重新添加回退信息
                for (BackInfo backInfo : entity.getBackInfo()) {
                    // Return records are replaced wholesale: the old rows for this investigation
                    // are deleted and one row is created per BackInfo. A missing or empty list
                    // leaves the existing rows as they are. These rows go through the DAO
                    // directly, not through InvestigationReturnInfoService.add, so no data version
                    // is set here.
                    InvestigationReturnInfo investigationReturnInfo = new InvestigationReturnInfo();
                    investigationReturnInfo.setBackUser(backInfo.getBackUser());
                    investigationReturnInfo.setBackDesc(backInfo.getBackDesc());
                    // The back time is parsed only when it is non-null and non-empty; unlike the
                    // dates above, the literal text "null" is not filtered out.
                    if (backInfo.getBackTime() != null && !"".equals(backInfo.getBackTime())) {
                        investigationReturnInfo.setBackTime(DateHelper.formatStringToLongDate(backInfo.getBackTime()));
                    }
                    // Each record is tied to the stored investigation's id, claim id and inspect
                    // id, not to values from the message.
                    investigationReturnInfo.setInvestigationInfoId(investigationInfo.getId());
                    investigationReturnInfo.setClaimAccidentsInfoId(investigationInfo.getClaimAccidentsInfoId());
                    investigationReturnInfo.setInspectId(investigationInfo.getInspectId());
                    investigationReturnInfoDao.create(investigationReturnInfo);
                }
            }
            //更新文件表
            String attach;
            String attachName;
            // Attachments are replaced the same way, and the deletion happens before the loop. An
            // entry that lacks attach or fileName is skipped, so it can leave fewer rows than
            // before.
            if (entity.getFilePathList() != null && entity.getFilePathList().size() > 0) {
                //  删除当前调查件绑定的附件列表，然后把最新的数据进行插入
                investigationFileInfoDao.deleteByInvestigationInfoId(investigationInfo.getId());
                for (InvestigationFileInfo temp : entity.getFilePathList()) {
                    //下载地址和文件名称以cdata格式传输，去掉cdata标记后下载地址拼接核心地址
                    if (temp.getAttach() != null && temp.getFileName() != null) {
                        temp.setClaimAccidentsInfoId(investigationInfo.getClaimAccidentsInfoId());
                        temp.setInspectId(investigationInfo.getInspectId());
                        temp.setInvestigationInfoId(investigationInfo.getId());
                        temp.setSingleCode(investigationInfo.getSingleCode());

                        attach = temp.getAttach().replace("<![CDATA[", "");
                        attach = attach.replace("]]>", "");
                        temp.setAttach(new StringBuilder("http://").append(CORE_IP).append(":").append(CORE_PORT).append(attach).toString());
                        attachName = temp.getFileName().replace("<![CDATA[", "");
                        attachName = attachName.replace("]]>", "");
                        temp.setFileName(attachName);
                        // The incoming InvestigationFileInfo object itself is inserted, after its
                        // keys are set from the stored investigation.
                        investigationFileInfoDao.create(temp);
                    }
                }
            }
        }else {
            // When no investigation matches the inspect id and case number, nothing is written and
            // the caller gets code 096 instead of 000.
            transResult.setResultCode("096");
            transResult.setResultInfo("该调查件在医保通中不存在");
        }
        return transResult;
    }

}
