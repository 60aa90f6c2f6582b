/*
 * Applies a policy change to an insurance application's groups and insured persons, and writes a
 * change-log copy of each touched row that carries the change id and a data state: "0" for added,
 * "1" for modified, "2" for deleted. Group sync looks each group up by application id and code,
 * then either inserts it or updates it, and passes its products to the product change service.
 * Person changes pick the lookup keys and the fields to overwrite from the service id. Group
 * deletion copies the group's products and liabilities into change tables before disabling them.
 * Revocation undoes liabilities, products, persons and groups in that order, then clears temporary
 * person data.
 */
package com.calronix.ybt.change.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.change.dao.ChangeInsureGroupDao;
import com.calronix.ybt.change.dao.ChangeInsureGroupPLDao;
import com.calronix.ybt.change.dao.ChangeRecognizeeInfoDao;
import com.calronix.ybt.change.entity.ChangeInsureGroup;
import com.calronix.ybt.change.entity.ChangeInsureGroupPL;
import com.calronix.ybt.change.entity.ChangeInsureGroupProduct;
import com.calronix.ybt.change.entity.ChangeRecognizeeInfo;
import com.calronix.ybt.change.entity.Notify;
import com.calronix.ybt.change.service.ChangeInsureGroupPLService;
import com.calronix.ybt.change.service.ChangeInsureGroupProductService;
import com.calronix.ybt.change.service.ChangeInsureGroupService;
import com.calronix.ybt.change.service.ChangeRecognizeeInfoService;
import com.calronix.ybt.contract.dao.InsureGroupDao;
import com.calronix.ybt.contract.dao.InsureGroupProductDao;
import com.calronix.ybt.contract.dao.InsureGroupProductLiabDao;
import com.calronix.ybt.contract.dao.InsureInfoDao;
import com.calronix.ybt.contract.dao.RecognizeeInfoDao;
import com.calronix.ybt.contract.dao.RecognizeeInfoTempDao;
import com.calronix.ybt.contract.entity.CommunicationGroupPolicyInfo;
import com.calronix.ybt.contract.entity.InsureGroup;
import com.calronix.ybt.contract.entity.InsureGroupProduct;
import com.calronix.ybt.contract.entity.InsureInfo;
import com.calronix.ybt.contract.entity.RecognizeeInfo;
import com.calronix.ybt.contract.service.InsureGroupService;
import com.calronix.ybt.httpclient.entity.TransResult;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

/**
 * ServiceImpl - 保全投保单组信息
 */
@Service("changeInsureGroupService")
public class ChangeInsureGroupServiceImpl  implements ChangeInsureGroupService {

  /**
   * Every debug message below is guarded by isDebugEnabled, so the StringBuilder messages are only
   * built when debug logging is on.
   */
  private Log LOG = LogFactory.getLog(ChangeInsureGroupServiceImpl.class);

  /**
   * Used only by remove, to turn an integrity violation into a localized message.
   */
  @Autowired
  I18nSupport i18nSupport;

  /**
   * DAO for the group change-log table; add, update, remove, the queries and the undo steps all go
   * through it.
   */
  @Autowired(required = true)
  private ChangeInsureGroupDao dao;

  @Autowired(required = true)
  private InsureGroupService insureGroupService;

  @Autowired(required = true)
  private InsureGroupDao insureGroupDao;

  @Autowired(required = true)
  private ChangeInsureGroupProductService changeInsureGroupProductService;

  @Autowired(required = true)
  private RecognizeeInfoDao recognizeeInfoDao;

  @Autowired(required = true)
  private ChangeRecognizeeInfoDao changeRecognizeeInfoDao;

  @Autowired(required = true)
  private InsureInfoDao insureInfoDao;

  @Autowired(required = true)
  private InsureGroupProductDao insureGroupProductDao;

  @Autowired(required = true)
  private InsureGroupProductLiabDao insureGroupProductLiabDao;

  @Autowired(required = true)
  private ChangeInsureGroupPLDao changeInsureGroupPLDao;

  @Autowired(required = true)
  private ChangeRecognizeeInfoService changeRecognizeeInfoService;

  @Autowired(required = true)
  private ChangeInsureGroupPLService changeInsureGroupPLService;

  @Autowired(required = true)
  private RecognizeeInfoTempDao recognizeeInfoTempDao;

  /**
   * 数据状态：新增
   */
  public static final String DATE_STATE_0 = "0";

  /**
   * 数据状态：修改
   */
  public static final String DATE_STATE_1 = "1";

  /**
   * 数据状态：删除
   */
  public static final String DATE_STATE_2 = "2";

  /**
   * Handles groups one by one in list order, so a failure part way leaves the earlier groups
   * already synced; a null list throws NullPointerException at the for-each.
   */
  @Override
  public void syncChangeGroup(Long insureId, List<InsureGroup> groups, String changeId) {
    if (LOG.isDebugEnabled()) {
      LOG.debug(new StringBuilder("开始同步组信息，投保单ＩＤ为：").append(insureId).toString());
    }
    if (LOG.isDebugEnabled()) {
      LOG.debug(new StringBuilder("先将ID为").append(insureId).append("下的所有组修改为不可用成功").toString());
    }
    for (InsureGroup insureGroup : groups) {
      // Sets each group's id to the application id before delegating; the update path later
      // replaces it with the stored group's id.
      insureGroup.setId(insureId);
      syncChangeGroup(insureId, insureGroup, changeId);
    }
    if (LOG.isDebugEnabled()) {
      LOG.debug(new StringBuilder("组信息同步完成，投保单ＩＤ为：").append(insureId).toString());
    }
  }

  /**
   * 保全变更同步组信息
   * 
   * @param insureId 投保单ID
   * @param group 组信息
   * @param changeId 变更协议号
   */
  public void syncChangeGroup(Long insureId, InsureGroup group, String changeId) {
    if (LOG.isDebugEnabled()) {
      LOG.debug(new StringBuilder("开始处理组信息，投保单ID为：").append(insureId).toString());
      LOG.debug(new StringBuilder("组信息为：").append(group).toString());
    }

    group.setInsureInfoId(insureId);
    // The lookup reads insureInfoId from the group, which is why it is set on the line above.
    InsureGroup temp = insureGroupService.getByInsureIdAndCode(group);

    // No stored group with this application id and code means an insert with state "0"; otherwise
    // the stored row is updated and logged with state "1".
    if (temp == null) {// 新增
      if (LOG.isDebugEnabled()) {
        LOG.debug(new StringBuilder("组信息不存在，新增组").append(group).toString());
      }
      addRecord(insureId, group, changeId);
    } else {
      if (LOG.isDebugEnabled()) {
        LOG.debug(new StringBuilder("组信息存在，修改增组").append(group).toString());
      }
      updateRecord(group, temp, changeId);
    }

  }

  /**
   * 保全变更 组信息 修改
   * 
   * @param group 组信息
   * @param temp 原投保组信息
   * @param changeId 变更协议号
   */
  private void updateRecord(InsureGroup group, InsureGroup temp, String changeId) {
    // Copies the stored id so the update hits the existing row, and sets delFlag to "0" so the
    // updated group is active.
    group.setId(temp.getId());
    group.setDelFlag("0");
    group.setModifyDate(new Timestamp(System.currentTimeMillis()));
    // 更新组信息
    insureGroupService.update(group);
    // Logs temp, the row as read before the update, so the change record holds the values that
    // were overwritten.
    addChangeInsureGroup(temp, changeId, DATE_STATE_1);
    if (LOG.isDebugEnabled()) {
      LOG.debug("组信息更新完成，更新产品信息");
    }
    // 更新产品信息
    changeInsureGroupProductService.syncProductInfo(temp.getId(), group.getInsureGroupProducts(),
        changeId);
    if (LOG.isDebugEnabled()) {
      LOG.debug("更新产品信息完成");
    }
  }

  /**
   * 保全变更 组信息 新增
   * 
   * @param insureId 投保单ID
   * @param group 组信息
   * @param changeId 变更协议号
   */
  private void addRecord(Long insureId, InsureGroup group, String changeId) {
    // A new group is active and gets one timestamp for both create and modify date.
    group.setDelFlag("0");
    group.setCreateDate(new Timestamp(System.currentTimeMillis()));
    group.setModifyDate(group.getCreateDate());
    group.setInsureInfoId(insureId);
    // 组信息新增
    InsureGroup temp = insureGroupService.add(group);
    addChangeInsureGroup(temp, changeId, DATE_STATE_0);
    if (LOG.isDebugEnabled()) {
      LOG.debug("组信息新增完成，新曾产品信息");
    }
    // 产品信息新增
    if (group.getInsureGroupProducts() != null) {
      for (InsureGroupProduct insureGroupProduct : group.getInsureGroupProducts()) {
        // Each product is linked to the group through group.getId() before it is added under the
        // same change id.
        insureGroupProduct.setInsureGroupId(group.getId());
        changeInsureGroupProductService.addRecord(insureGroupProduct, changeId);
      }
    }
    if (LOG.isDebugEnabled()) {
      LOG.debug("组信息新增完成，产品信息新增完成");
    }
  }

  /**
   * 保全变更 记录组信息
   * 
   * @param insureGroup 组信息
   * @param changeId 变更协议号
   * @param dateState 数据状态
   */
  private void addChangeInsureGroup(InsureGroup insureGroup, String changeId, String dateState) {
    if (LOG.isDebugEnabled()) {
      LOG.debug(new StringBuilder("copy组信息id：").append(insureGroup.getId()).toString());
    }
    // Snapshot copy of the group row; operate user is left empty.
    ChangeInsureGroup temp = new ChangeInsureGroup(insureGroup);
    temp.setOperateTime(new Timestamp(System.currentTimeMillis()));// 记录操作时间
    temp.setOperateUser("");// 记录修改人
    // changeId must be a numeric string; Long.valueOf throws NumberFormatException otherwise,
    // before anything is written.
    temp.setChangeId(Long.valueOf(changeId));
    temp.setDataState(dateState);
    add(temp);
  }

  /*************************************************************************************************
   * base method
   */
  @Override
  public ChangeInsureGroup add(final ChangeInsureGroup entity) {
    if (LOG.isDebugEnabled()) {
      LOG.debug("开始添加");
    }
    // Every new change record starts at data version 1.
    entity.setDataVersion(new Long(1));
    this.dao.create(entity);
    if (LOG.isDebugEnabled()) {
      LOG.debug("添加成功");
    }
    return entity;
  }

  @Override
  public ChangeInsureGroup update(ChangeInsureGroup entity) {
    // An update count below 1 is read as the row having been changed by someone else, and a
    // ServiceException is thrown with the message to reload the data.
    int count = this.dao.update(entity);
    if (count < 1) {
      LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
      throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
    }
    return entity;
  }

  @Override
  public void remove(final ChangeInsureGroup entity) {
    // A foreign-key failure on delete becomes a ServiceException with the message key
    // common.delete.record.error.
    try {
      this.dao.deleteByPrimaryKey(entity.getId());
    } catch (DataIntegrityViolationException ex) {
      LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
      throw new ServiceException(this.i18nSupport.getMessage("common.delete.record.error"));
    }
  }

  @Override
  public ChangeInsureGroup findByPrimaryKey(final long id) {
    // Returns whatever the DAO returns for the id, including null when there is no row.
    return this.dao.getByPrimaryKey(id);
  }

  @Override
  public PageList<ChangeInsureGroup> getByCondition(PageList<ChangeInsureGroup> pageList) {
    if (LOG.isDebugEnabled()) {
      LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());
    }
    // Puts the results into the pageList that was passed in and returns that same object.
    final List<ChangeInsureGroup> record = dao.getByCondition(pageList);
    pageList.setItems(record);
    if (LOG.isDebugEnabled()) {
      LOG.debug("查詢完成");
    }
    return pageList;
  }

  /**
   * 同质保障加减人处理
   */

  @Override
  public TransResult syncChangeCustomerInfo(CommunicationGroupPolicyInfo policyInfo,
      Long insureInfoId) {

    // Starts as success "000" and stays so unless a person lookup returns null, which gives "096".
    TransResult transResult = TransResult.build("000", "恭喜您，处理成功！");

    if (LOG.isDebugEnabled()) {
      LOG.debug(new StringBuilder("保全项目为").append(policyInfo.getServiceId()).toString());
    }
    List<ChangeRecognizeeInfo> customerInfos = policyInfo.getCustomerInfos();
    List<RecognizeeInfo> recognizeeInfos = new ArrayList<RecognizeeInfo>();
    // falg holds the matched service id and decides which fields updateRecognizeeInfo overwrites.
    // For a service id other than "211", "162" or "117", recognizeeInfos stays the initial empty
    // list, so the inner loop does nothing and the result stays "000".
    String falg = "";
    // A null customer list skips everything and returns success.
    if (customerInfos != null) {
      for (ChangeRecognizeeInfo temp : customerInfos) {
        // For "211" the lookup uses the old name and old gender together with the serial number
        // and application id, because name and gender are the fields being changed.
        if ("211".equals(policyInfo.getServiceId())) {
          recognizeeInfos =
              recognizeeInfoDao.getRecognizeeInfoListByEntity(new ChangeRecognizeeInfo(temp
                  .getSerialNumber(), temp.getOldPersonName(), temp.getOldGender(), insureInfoId));

          // Only a null list ends processing; an empty list updates nothing. When it ends early,
          // persons handled in earlier iterations stay updated and the returned message names the
          // old person name.
          if (recognizeeInfos == null) {
            transResult.setResultCode("096");
            transResult.setResultInfo(new StringBuilder(String.valueOf(temp.getOldPersonName())).append(
                "被保险人在医保通系统不存在！").toString());
            return transResult;
          }
          falg = "211";
        }

        // For "162" the lookup uses only the serial number and application id, since id type, id
        // number, gender and birthday are being changed.
        if ("162".equals(policyInfo.getServiceId())) {
          recognizeeInfos =
              recognizeeInfoDao.getRecognizeeInfoListByEntity(new ChangeRecognizeeInfo(temp
                  .getSerialNumber(), null, null, null, insureInfoId));

          if (recognizeeInfos == null) {
            transResult.setResultCode("096");
            transResult.setResultInfo(new StringBuilder(String.valueOf(temp.getPersonName())).append(
                "被保险人在医保通系统不存在！").toString());
            return transResult;
          }
          falg = "162";
        }

        // For "117" (occupation change) the lookup again uses only the serial number and
        // application id.
        if ("117".equals(policyInfo.getServiceId())) {
          recognizeeInfos =
              recognizeeInfoDao.getRecognizeeInfoListByEntity(new ChangeRecognizeeInfo(temp
                  .getSerialNumber(), null, null, null, null, null, insureInfoId));

          if (recognizeeInfos == null) {
            transResult.setResultCode("096");
            transResult.setResultInfo(new StringBuilder(String.valueOf(temp.getPersonName())).append(
                "被保险人在医保通系统不存在！").toString());
            return transResult;
          }
          falg = "117";
        }

        if (LOG.isDebugEnabled()) {
          LOG.debug(new StringBuilder("同质风险加减人信息/团险生日性别变更/职业变更对象=").append(recognizeeInfos)
              .toString());
        }
        // Each matched person is logged with state "1" before its fields are overwritten, so the
        // log holds the prior values.
        for (RecognizeeInfo recognizeeInfo : recognizeeInfos) {
          addChangeRecognizeeInfo(recognizeeInfo, policyInfo.getChangeId(), DATE_STATE_1, falg);
          // 更新被保人信息
          updateRecognizeeInfo(recognizeeInfo, temp, falg);
        }
      }
    }
    return transResult;
  }

  /**
   * 保全变更 记录被保人信息
   * 
   * @param recognizeeInfo 被保人信息
   * @param changeId 变更协议号
   * @param dateState 数据状态
   * @param changeType 变更类型
   */
  private void addChangeRecognizeeInfo(RecognizeeInfo recognizeeInfo, String changeId,
      String dateState, String changeType) {
    // falg is numeric whenever this runs, because the loop is only reached with rows after one of
    // the three ids matched. Long.valueOf(changeType) stores the service id as the change type.
    if (LOG.isDebugEnabled()) {
      LOG.debug(new StringBuilder("copyId：").append(recognizeeInfo.getId()).toString());
    }
    // Copies the stored person row as it is before the update.
    ChangeRecognizeeInfo temp = new ChangeRecognizeeInfo(recognizeeInfo);
    // 记录操作时间
    temp.setOperateTime(new Timestamp(System.currentTimeMillis()));
    // 记录修改人
    temp.setOperateUser("");
    temp.setChangeId(Long.valueOf(changeId));
    temp.setDataState(dateState);
    // 变更类型
    temp.setChangeType(Long.valueOf(changeType));
    changeRecognizeeInfoDao.create(temp);
  }

  /**
   * 更新保全数据
   * 
   * @param recognizeeInfo 被保人信息
   * @param temp 变更被保人信息
   * @param falg 操作标识
   */
  private void updateRecognizeeInfo(RecognizeeInfo recognizeeInfo, ChangeRecognizeeInfo temp,
      String falg) {
    // "162" overwrites id type, id number, gender and birthday. "117" overwrites the occupation
    // only. Any other flag, in practice "211", overwrites the full set of person fields.
    if ("162".equals(falg)) {
      recognizeeInfo.setIdType(temp.getIdType()); // 证件类型
      recognizeeInfo.setIdNumber(temp.getIdNumber()); // 证件号
      recognizeeInfo.setGender(temp.getGender());// 性别
      recognizeeInfo.setBirthday(temp.getBirthday());// 生日
    } else if ("117".equals(falg)) {
      recognizeeInfo.setCurrOccupationCode(temp.getCurrOccupationCode());// 职业
    } else {
      recognizeeInfo.setPersonName(temp.getPersonName());// 姓名
      recognizeeInfo.setIdType(temp.getIdType()); // 证件类型
      recognizeeInfo.setIdNumber(temp.getIdNumber()); // 证件号
      recognizeeInfo.setGender(temp.getGender());// 性别
      recognizeeInfo.setBirthday(temp.getBirthday());// 生日
      recognizeeInfo.setWithMainInsureRelationship(temp.getWithMainInsureRelationship());// 与主保险人关系
      recognizeeInfo.setMainInsureSerialNumber(temp.getMainInsureIdNumber());// 主保险人
      recognizeeInfo.setCurrOccupationCode(temp.getCurrOccupationCode());// 职业
      recognizeeInfo.setIsRetirement(temp.getIsRetirement());// 是否退休
      recognizeeInfo.setJobNumber(temp.getJobNumber());
      recognizeeInfo.setSpAgreement(temp.getSpAgreement());
      recognizeeInfo.setSocialSecurityState(temp.getSocialSecurityState());
      recognizeeInfo.setRemark(temp.getRemark());
    }
    if (LOG.isDebugEnabled()) {
      LOG.debug(new StringBuilder("更新的对象为recognizeeInfo=").append(recognizeeInfo).toString());
    }
    // One update per matched person.
    recognizeeInfoDao.update(recognizeeInfo);
  }

  /**
   * 删除分组
   */
  @Override
  public TransResult deleteChangeGroups(Object obj) {

    // Only an InsureInfo is accepted; any other object throws a ServiceException.
    TransResult transResult = TransResult.build("000", "恭喜您，处理成功！");
    if (LOG.isDebugEnabled()) {
      LOG.debug(new StringBuilder("请求对象为：").append(obj).toString());
    }
    if (obj instanceof InsureInfo) {
      InsureInfo info = (InsureInfo) obj;
      // The application is found by its send code; if none is found, the whole request fails
      // before any group is touched.
      InsureInfo tempInfo = insureInfoDao.getBySendCode(info.getSendCode());
      if (tempInfo == null) {
        throw new ServiceException("根据投保单号未找到投保单信息，请联系系统运维人员！");
      }
      // A null insureGroups list throws NullPointerException here.
      for (InsureGroup group : info.getInsureGroups()) {
        group.setInsureInfoId(tempInfo.getId());
        InsureGroup tempGroup = insureGroupService.getByInsureIdAndCode(group);
        // A group that cannot be found is only logged as a warning; the loop goes on to the next
        // group.
        if (tempGroup == null) {
          LOG
              .warn(new StringBuilder("未找到组信息，请联系系统运维人员！组标号为：").append(
                  group.getPlanNumber()).toString());
        } else {
          // Logical delete: the request group gets the stored id and delFlag "1" and is written
          // through the group service.
          group.setId(tempGroup.getId());
          // 逻辑删除
          group.setDelFlag("1");
          // 修改成功后在进行保全信息添加
          insureGroupService.update(group);
          // The stored copy is marked "1" too, so the change record with state "2" shows the group
          // as deleted.
          tempGroup.setDelFlag("1");
          // 记录保全信息
          addChangeInsureGroup(tempGroup, info.getChangeId(), DATE_STATE_2);
          // 产品信息处理
          ChangeInsureGroupProduct entity = new ChangeInsureGroupProduct();
          // Template for copying this group's products into the change table with state "2" and
          // change type 2 for a group delete.
          entity.setOperateTime(new Timestamp(System.currentTimeMillis()));// 记录操作时间
          entity.setOperateUser("");// 记录修改人
          entity.setChangeId(Long.valueOf(info.getChangeId()));
          entity.setDataState(DATE_STATE_2);
          entity.setInsureGroupId(tempGroup.getId());
          entity.setChangeType(2L);// 组 删除
          // 记录原分组的产品信息
          changeInsureGroupProductService.copyInsureGroupProduct(entity);
          // 将分组下产品置为不可用
          insureGroupProductDao.batchUpdateDisableByGroupId(tempGroup.getId());
          if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("删除分组下的人员工信息：").append(group.getPlanNumber()).toString());
          }
          // 删除分组下的人员信息
          Map<String, Object> para = new HashMap<String, Object>();
          para.put("insureId", group.getInsureInfoId());
          para.put("planNumber", group.getPlanNumber());
          // 删除临时表中该分组的人员信息
          recognizeeInfoTempDao.delByPlanNumber(para);
          // 组险种责任信息处理
          ChangeInsureGroupPL entity2 = new ChangeInsureGroupPL();
          // Same pattern for the group's liabilities: copy them with state "2", then disable them
          // by group id.
          entity2.setOperateTime(new Timestamp(System.currentTimeMillis()));// 记录操作时间
          entity2.setOperateUser("");// 记录修改人
          entity2.setChangeId(Long.valueOf(info.getChangeId()));
          entity2.setDataState(DATE_STATE_2);
          entity2.setInsureGroupId(tempGroup.getId());
          changeInsureGroupPLDao.copyInsureGroupPL(entity2);
          // 将分组下责任置为不可用
          insureGroupProductLiabDao.batchUpdateDisableByGroupId(tempGroup.getId());
        }
        if (LOG.isDebugEnabled()) {
          LOG.debug(new StringBuilder("删除分组成功，组标号为：").append(group.getPlanNumber()).toString());
        }
      }
      if (LOG.isDebugEnabled()) {
        LOG.debug("删除分组成功");
      }
    } else {
      throw new ServiceException("系统异常，请联系系统管理员！");
    }
    return transResult;
  }

  /**
   * Undo order is liabilities, then products, then persons, then the groups themselves, then the
   * temporary-table cleanup keyed by the numeric busiId; a non-numeric busiId throws
   * NumberFormatException at that last step, after the earlier undo steps have already run.
   */
  @Override
  public void revokeChangeGroups(final Notify change) {
    if (LOG.isDebugEnabled()) {
      LOG.debug("保全撤销开始");
    }
    // 撤销组险种责任信息
    changeInsureGroupPLService.revokeChangeInsureGroupPL(change);
    if (LOG.isDebugEnabled()) {
      LOG.debug("撤销组险种责任信息成功");
    }
    // 撤销分组险种信息
    changeInsureGroupProductService.revokeInsureGroupProduct(change);
    if (LOG.isDebugEnabled()) {
      LOG.debug("撤销分组险种信息成功");
    }
    // 保全生效撤销 被保人清单信息
    changeRecognizeeInfoService.revokeChangeRecognizeeInfo(change);
    if (LOG.isDebugEnabled()) {
      LOG.debug("撤销被保人清单成功");
    }
    // 分组信息撤销
    revokeChangeGroup(change);
    if (LOG.isDebugEnabled()) {
      LOG.debug("撤销分组信息成功");
    }
    // 清除临时表中信息
    recognizeeInfoTempDao.delChangeInfo(Long.parseLong(change.getBusiId()));
    if (LOG.isDebugEnabled()) {
      LOG.debug("清除临时表中数据成功，保全生效完成");
    }
  }

  /**
   * 保全生效撤销 组信息
   * 
   * @param change
   */
  public void revokeChangeGroup(final Notify change) {
    if (LOG.isDebugEnabled()) {
      LOG.debug(new StringBuilder("撤销组信息开始，保全id=").append(change.getBusiId()).toString());
    }
    // Carries the undo type and reason from the notice's policy change, and uses busiId parsed as
    // the change id.
    ChangeInsureGroup  temp = new ChangeInsureGroup();
    temp.setUndoTypes(change.getPolicyChange().getRetraceOperate());
    temp.setUndoReason(change.getPolicyChange().getCauseCategory());
    temp.setChangeId(Long.parseLong(change.getBusiId()));
    //用于撤销表示是撤销新增、删除、修改操作  
    dao.undoAdd(temp.getChangeId());
    dao.undoDelete(temp.getChangeId());
    dao.undoUpdate(temp.getChangeId());
    //用于更新撤销状态
    dao.updateUndoType(temp);
    if (LOG.isDebugEnabled()) {
      LOG.debug("撤销完成");
    }
  }

}
