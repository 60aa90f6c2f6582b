/*
 * Manages split-policy insured records. It offers basic create, read, update and delete through
 * the DAO, lookups of an insured person's master insureds, and a bulk save that writes each record
 * and then passes its product and beneficiary details to two other services.
 * updateOrAddRecognizeeInfo works in two passes: it first creates or updates every flagged entry,
 * then relinks the non-master entries, so the linking sees every row written in that call.
 * qureyClaimStatus marshals a request to XML and sends it over the HTTP communication service,
 * then turns the reply into an entity or a ServiceException. pushClaimsData gathers rows from
 * several DAO queries keyed by policy code, driven by lists from the algorithm DAO.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.ClaimRecognizeeInfoDao;
import com.calronix.ybt.claim.dao.GroupInsuranceAlgorithmDao;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.claim.entity.ClaimRecognizeeInfo;
import com.calronix.ybt.claim.entity.ClaimRecognizeeInfoRequest;
import com.calronix.ybt.claim.entity.GroupInsuranceAlgorithm;
import com.calronix.ybt.claim.entity.RecognizeeBody;
import com.calronix.ybt.claim.service.ClaimAccidentsProductService;
import com.calronix.ybt.claim.service.ClaimBeneInfoService;
import com.calronix.ybt.claim.service.ClaimRecognizeeInfoService;
import com.calronix.ybt.claim.until.interfaceEntity.InsuredBankInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.RecognizeeList;
import com.calronix.ybt.httpclient.entity.TXLifeRequest;
import com.calronix.ybt.httpclient.entity.TransResult;
import com.calronix.ybt.httpclient.service.Communication;
import com.calronix.ybt.httpclient.util.XmlHandleUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

/**
 * 分单信息 ServiceImpl.
 */
@Service("claimRecognizeeInfoService")
public class ClaimRecognizeeInfoServiceImpl implements ClaimRecognizeeInfoService {

  private Log LOG = LogFactory.getLog(ClaimRecognizeeInfoServiceImpl.class);

  /**
   * Resolves the localized message key used when remove hits an integrity violation.
   */
  @Autowired
  I18nSupport i18nSupport;

  /**
   * 添加 DAO.
   */
  @Autowired(required = true)
  private ClaimRecognizeeInfoDao dao;


  /**
   * 引入出险产品价税明细服务.
   */
  @Autowired(required = true)
  private ClaimAccidentsProductService accidentsProductService;

  /**
   * 引入受益人信息服务
   */
  @Autowired(required = true)
  private ClaimBeneInfoService beneInfoService;

  /**
   * Sends the marshalled request in qureyClaimStatus; the type of its return value decides how
   * that method answers.
   */
  @Autowired(required = true)
  private Communication communicationHttpClient;

  /**
   * 引入保全减人算法 dao
   */
  @Autowired(required = true)
  private GroupInsuranceAlgorithmDao groupInsuranceAlgorithmDao;

  /**
   * Looks up the customer's record and, only when its masterInsured flag is "N", reloads it by
   * primary key and fetches the records whose ids are in masterId1 and masterId2. It returns null
   * when the flag is anything else or when both master ids are null, so callers must handle a null
   * list.
   */
  @Override
  public List<ClaimRecognizeeInfo> queryMainInsureMsg(Long customerId) {
    ClaimRecognizeeInfo obj = dao.findByCustomerId(customerId);
    List<ClaimRecognizeeInfo> tempList = null;
    if ("N".equals(obj.getMasterInsured())) {
      ClaimRecognizeeInfo cr = dao.getByPrimaryKey(obj.getId());
      List<Long> idList = new ArrayList<Long>();
      if (cr.getMasterId1() != null) {
        idList.add(cr.getMasterId1());
      }
      if (cr.getMasterId2() != null) {
        idList.add(cr.getMasterId2());
      }
      if (idList.size() != 0) {
        tempList = dao.getClaimRecognizeeInfoByIdList(idList);
      }
    }
    return tempList;
  }

  /** {@inheritDoc} */
  @Override
  public ClaimRecognizeeInfo add(ClaimRecognizeeInfo entity) {

    if (LOG.isDebugEnabled()) {
      LOG.debug("开始添加");
    }

    // New records always start at data version 1, whatever version the caller set.
    entity.setDataVersion(new Long(1));
    dao.create(entity);
    if (LOG.isDebugEnabled()) {
      LOG.debug("添加成功");
    }

    return entity;
  }

  /** {@inheritDoc} */
  @Override
  public ClaimRecognizeeInfo update(ClaimRecognizeeInfo entity) {

    // A count below one means no row was written. It is reported as a change by another user and
    // raised as a ServiceException, so the caller never gets back an entity that was not saved.
    int count = dao.update(entity);
    if (count < 1) {
      LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！")
          .append(entity.toString()).toString());
      throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
    }

    return entity;
  }

  /** {@inheritDoc} */
  @Override
  public void remove(ClaimRecognizeeInfo entity) {
    // Only a DataIntegrityViolationException, for example from a referencing row, is turned into a
    // localized ServiceException; any other exception passes through unchanged.
    try {
      dao.deleteByPrimaryKey(entity.getId());
    } catch (DataIntegrityViolationException e) {
      LOG.debug(e.getMessage());
      LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
      throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
    }
  }

  /** {@inheritDoc} */
  @Override
  public ClaimRecognizeeInfo findByPrimaryKey(long id) {
    return this.dao.getByPrimaryKey(id);
  }

  /** {@inheritDoc} */
  @Override
  public PageList<ClaimRecognizeeInfo> getByCondition(PageList<ClaimRecognizeeInfo> pageList) {
    if (LOG.isDebugEnabled()) {
      LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
    }
    // The PageList is both the query condition and the result holder: the DAO reads its criteria,
    // and the rows found are stored back into the same object, which is returned.
    List<ClaimRecognizeeInfo> record = this.dao.getByCondition(pageList);

    pageList.setItems(record);

    if (LOG.isDebugEnabled()) {
      LOG.debug("查詢完成");
    }
    return pageList;
  }

  /** {@inheritDoc} */
  @Override
  public ClaimRecognizeeInfo updateOrAddRecognizeeInfo(ClaimRecognizeeInfo[] list,
      ClaimPolicyInfo entity, ClaimAccidentsInfo accidentsInfo) {

    ClaimRecognizeeInfo returnEntity = null;

    List<ClaimRecognizeeInfo> joinClaimRecognizeeInfoList =
        new ArrayList<ClaimRecognizeeInfo>();

    // Entries whose isExists is not exactly "Y" are skipped entirely. They are not saved, not
    // matched against accidentsInfo and not relinked.
    for(ClaimRecognizeeInfo claimRecognizeeInfo : list) {

      if ("Y".equals(claimRecognizeeInfo.getIsExists())) {
        if (LOG.isDebugEnabled()) {
          LOG.debug(new StringBuilder("开始处理分单信息，保单号=")
              .append(entity.getPolicyCode()).append(",customerId=")
              .append(claimRecognizeeInfo.getCustomerId()).toString());
        }

        //先set分单的policyId,policyCode
        claimRecognizeeInfo.setPolicyId(entity.getPolicyId());
        claimRecognizeeInfo.setPolicyCode(entity.getPolicyCode());
        claimRecognizeeInfo.setClaimPolicyInfoId(entity.getId());
        //根据 customerId和code先判断下数据库中存不存在该人的理赔信息
        ClaimRecognizeeInfo temp = dao
            .getRecognizeeByCustomerIdAndPolicyCode(claimRecognizeeInfo);
        //分单中有银行账号信息时取第一条
        if (claimRecognizeeInfo != null && claimRecognizeeInfo.getInsuredBankInfo() != null
            && claimRecognizeeInfo.getInsuredBankInfo().length != 0 ) {
          // Only the first bank entry is used. Its account name, certificate code and type,
          // account number and bank code overwrite the entry's own account fields before the
          // write.
          InsuredBankInfo insuredBankInfo = claimRecognizeeInfo.getInsuredBankInfo()[0];
          claimRecognizeeInfo.setAccoName(insuredBankInfo.getAccoName());
          claimRecognizeeInfo.setAccountIdNumber(insuredBankInfo.getCertiCode());
          claimRecognizeeInfo.setAccountIdType(insuredBankInfo.getCertiType());
          claimRecognizeeInfo.setBankAcount(insuredBankInfo.getBankAcount());
          claimRecognizeeInfo.setBankCode(insuredBankInfo.getBankCode()); }
        // An existing row found by customer id and policy code lends its id, so the same person on
        // the same policy is updated rather than duplicated; otherwise a new row is created.
        if (temp != null) {
          claimRecognizeeInfo.setId(temp.getId());
          claimRecognizeeInfo.setDummynum(claimRecognizeeInfo.getDummyNum());
          dao.update(claimRecognizeeInfo); 
        } else {
          claimRecognizeeInfo.setDummynum(claimRecognizeeInfo.getDummyNum());
          dao.create(claimRecognizeeInfo);
        }

        // Non-master entries are only collected here. Their master links are set after the loop,
        // once the whole array has been written, whatever order masters and dependents arrive in.
        if("N".equals(claimRecognizeeInfo.getMasterInsured())) {
          joinClaimRecognizeeInfoList.add(claimRecognizeeInfo);
        }

        // Matching needs name, id type and id number to all be equal. accidentsInfo's fields are dereferenced
        // directly, so a null name, type or number in accidentsInfo throws. If several entries match, the
        // last one wins.
        if (accidentsInfo != null && accidentsInfo.getName().equals(
            claimRecognizeeInfo.getRealName())
            && accidentsInfo.getIdType().equals(claimRecognizeeInfo.getCertiType())
            && accidentsInfo.getIdNumber().equals(claimRecognizeeInfo.getCertiCode())) {
          returnEntity = claimRecognizeeInfo;
        }

        if (LOG.isDebugEnabled()) {
          LOG.debug("开始处理分单险种信息");
        }
        // Products and beneficiaries are saved after the entry itself; in the update branch the
        // entry already carries the existing row's id when handed on.
        if (claimRecognizeeInfo.getInsuredProductInfo() != null
            && claimRecognizeeInfo.getInsuredProductInfo().length != 0) {
          this.accidentsProductService.
            updateOrAddAccidentsProduct(claimRecognizeeInfo);
        } else {
          LOG.debug(new StringBuilder().append("保单号=").append(entity.getPolicyCode())
              .append(",customerId=").append(claimRecognizeeInfo.getCustomerId())
              .append("无险种信息").toString());
        }

        if (LOG.isDebugEnabled()) {
          LOG.debug("开始处理分单受益人信息");
        }
        if (claimRecognizeeInfo.getInsuredBeneInfo() != null
            && claimRecognizeeInfo.getInsuredBeneInfo().length != 0) {
          this.beneInfoService.updateOrAddBeneInfo(claimRecognizeeInfo);
        } else {
          LOG.debug(new StringBuilder().append("保单号=").append(entity.getPolicyCode())
              .append(",customerId=").append(claimRecognizeeInfo.getCustomerId())
              .append("无受益人信息").toString());
        }

      }
    }

    if(LOG.isDebugEnabled()) {
      LOG.debug("统一处理连带被保险人");
    }
    for (ClaimRecognizeeInfo en : joinClaimRecognizeeInfoList) {
        LOG.debug(new StringBuilder().append("统一处理连带被保险人,信息=")
            .append(en.toString()).toString());
        dao.updateMasterIdByNum(en);
    }

    // Null when accidentsInfo is null or when no saved entry matched it.
    return returnEntity;

  }

  /** {@inheritDoc} */
  @Override
  public List<ClaimRecognizeeInfo> queryAccountInformation(Long customerId) {
    // Same lookup as queryMainInsureMsg, but a master insured (flag other than "N") yields a
    // one-element list of itself, and a non-master with no master ids yields an empty list instead
    // of null.
    ClaimRecognizeeInfo obj = dao.findByCustomerId(customerId);
    List<ClaimRecognizeeInfo> tempList = new ArrayList<ClaimRecognizeeInfo>();
    if("N".equals(obj.getMasterInsured())){
      ClaimRecognizeeInfo cr =  dao.getByPrimaryKey(obj.getId());
      List<Long> idList = new ArrayList<Long>();
      if (cr.getMasterId1()!=null) {
        idList.add(cr.getMasterId1());
      }
      if (cr.getMasterId2()!=null) {
        idList.add(cr.getMasterId2());
      }
      if (idList.size()!=0) {
        tempList = dao.getClaimRecognizeeInfoByIdList(idList);
      }
    }else {
      tempList.add(obj);
    }
    return tempList;
  }

  /** {@inheritDoc} */
  @Override
  public ClaimRecognizeeInfo qureyClaimStatus(String policyCode, String insuredNum) {

    LOG.debug(
        new StringBuilder("查询分单是否有效：").append("policyCode=").append(policyCode)
        .append(" insureNum:").append(insuredNum).toString());

    // The correlation id and the transaction reference GUID are two separate random UUIDs. The
    // policy code and insured number become the request's policy and sub-policy codes.
    ClaimRecognizeeInfoRequest cri = new ClaimRecognizeeInfoRequest();
    // 分单查询请求参数生成
    cri.setCorrelationId(UUID.randomUUID().toString());
    cri.setPolicyCode(policyCode);
    cri.setSubPolicyCode(insuredNum);

    // One Date instance supplies both the execution date and the execution time of the transaction
    // header.
    Date date = new Date();
    TXLifeRequest req = new TXLifeRequest();
    req.setTransExeDate(date);
    req.setTransExeTime(date);
    req.setTransRefGUID(UUID.randomUUID().toString());
    req.setTransType("C80000030");

    XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
    String businessXML = xmlHandleUtils.marshal(cri, ClaimRecognizeeInfoRequest.class);

    // The reply's runtime type decides the outcome: a bare TransResult, a RecognizeeBody, or
    // anything else, which is treated as a failure.
    Object o = communicationHttpClient.submit(req, businessXML, new HashMap<>(),
        RecognizeeBody.class, TransResult.class);
    LOG.debug(o);
    System.out.println(o);
    if(o instanceof TransResult) {
      TransResult transResult = (TransResult)o;
      LOG.debug(transResult);
      // A bare TransResult with code "000" yields a new, otherwise empty entity. Any other code
      // raises a ServiceException carrying the returned result info.
      if(("000").equals(transResult.getResultCode())) {
        ClaimRecognizeeInfo entity = new ClaimRecognizeeInfo();
        if(!("000").equals(transResult.getResultCode())) {
          entity.setErrorDesc(transResult.getResultInfo());
          entity.setErrorCode(transResult.getResultCode());
        }
        return entity;
      } else {
        LOG.warn(new StringBuilder("调用分单是否有理赔记录接口报错，核心返回错误原因为")
            .append(transResult.getResultInfo()).toString());
        throw new ServiceException(new StringBuilder("调用分单是否有理赔记录接口报错，核心返回错误原因为")
            .append(transResult.getResultInfo()).toString());
      }
    } else if(o instanceof RecognizeeBody) {
      RecognizeeBody res = (RecognizeeBody)o;
      LOG.debug(res);
      // A full body returns its embedded entity, with the body's result code and info copied into
      // errorCode and errorDesc, whether or not the code is "000".
      ClaimRecognizeeInfo temp = res.getClaimRecognizeeInfo();
      temp.setErrorDesc(res.getTransResult().getResultInfo());
      temp.setErrorCode(res.getTransResult().getResultCode());
      return temp;
    } else {
      throw new ServiceException("调用核心服务错误，请联系系统运维人员！");
    }

  }

  /** {@inheritDoc} */
  @Override
  public List<ClaimRecognizeeInfo> getRecognizeeInfoByPolicyCode(String policyCode) {
    if(LOG.isDebugEnabled()) {
      LOG.debug(
          new StringBuilder("根据保单号查询保全减人的全部信息，保单号为：").append(policyCode).toString());
    }
    return dao.getRecognizeeInfoByPolicyCode(policyCode);
  }

  /** {@inheritDoc} */
  @Override
  public ClaimRecognizeeInfo getRecognizeeInfoById(Long id) {
    if(LOG.isDebugEnabled()) {
      LOG.debug(
          new StringBuilder("根据主表id查找T_RECOGNIZEE_INFO 表信息 id:")
          .append(id).toString());
    }
    return dao.getRecognizeeInfoById(id);
  }

  /** {@inheritDoc} */
  @Override
  public List<RecognizeeList> pushClaimsData(String policyCode) {
    LOG.debug(new StringBuilder("in pushClaimsData:").append(policyCode).toString());
    List<RecognizeeList> resultList = new ArrayList<RecognizeeList>();
    Map<String, Object> paraMap = new HashMap<String, Object>();
    // 判断是否是非展期
    List<GroupInsuranceAlgorithm> listGIA = groupInsuranceAlgorithmDao.whetherExpand(policyCode);
    paraMap.put("policyCode", policyCode);
    paraMap.put("listGIA", listGIA.size() == 0 ? null : listGIA);
    // One parameter map feeds all three queries, and results are appended in order: not-expanded,
    // then expanded, then subsection rows. listES is added only after the first two queries have
    // run, so they never see it.
    resultList.addAll(dao.groupNotExpandData(paraMap));
    //判断是否展期
    resultList.addAll(dao.groupExpandData(paraMap));
    // 判断是否分段展期
    List<GroupInsuranceAlgorithm> listES = groupInsuranceAlgorithmDao
        .whetherExpandSubsection(policyCode);
    paraMap.put("listES", listES.size() == 0 ? null : listES);
    // The subsection query runs only when whetherExpandSubsection returned at least one row.
    if (listES != null && listES.size() != 0) { // 分段展期
      resultList.addAll(dao.groupExpandSubsectionData(paraMap));
    }

    LOG.debug(new StringBuilder("out pushClaimsData:").append(policyCode).toString());
    return resultList;
  }
  
  /**
   * 判断是否推送理赔系统
   * 0是可以，1不可以
   */
  @Override
  public boolean pushClaimValidate(String policyCode) {
    // True only when the DAO returns exactly 0; any other value, not just 1, gives false.
    return dao.pushClaimValidate(policyCode)==0 ? true : false;
  }

}
