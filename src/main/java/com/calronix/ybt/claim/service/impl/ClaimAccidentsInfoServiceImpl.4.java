package com.calronix.ybt.claim.service.impl;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.DateHelper;
import com.calronix.ybt.claim.dao.BillPayDao;
import com.calronix.ybt.claim.dao.BillPayLiabDao;
import com.calronix.ybt.claim.dao.BillPayMidOutputInfoDao;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsInfoDao;
import com.calronix.ybt.claim.entity.Body;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimAuthorized;
import com.calronix.ybt.claim.entity.ClaimBatchCancel;
import com.calronix.ybt.claim.entity.ClaimBatchVeto;
import com.calronix.ybt.claim.entity.ClaimCancel;
import com.calronix.ybt.claim.entity.ClaimCaseCancel;
import com.calronix.ybt.claim.entity.ClaimCaseRejects;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimAuthorizedService;
import com.calronix.ybt.claim.service.ClaimOutPutTrackService;
import com.calronix.ybt.claim.service.TpaService;
import com.calronix.ybt.claim.until.interfaceEntity.out.BatchInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutVetoResponse;
import com.calronix.ybt.claim.until.interfaceEntity.out.SingleCase;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("claimAccidentsInfoService")
public class ClaimAccidentsInfoServiceImpl implements
        ClaimAccidentsInfoService {

    private Log LOG = LogFactory.getLog(ClaimAccidentsInfoServiceImpl.class);

    @Autowired(required = true)
    private ClaimAccidentsInfoDao dao;

    @Autowired(required = true)
    private ClaimAcceptInfoDao claimAcceptInfoDao;

    @Autowired(required = true)
    private ClaimAcceptInfoService claimAcceptInfoService;

    @Autowired(required = true)
    private ClaimAuthorizedService claimAuthorizedService;


    @Autowired(required = true)
    private BillPayDao billPayDao;

    @Autowired(required = true)
    private BillPayMidOutputInfoDao billPayMidOutputInfoDao;

    @Autowired(required = true)
    private BillPayLiabDao billPayLiabDao;

    @Autowired(required = true)
    private TpaService tpaService;

    @Autowired(required = true)
    private ClaimOutPutTrackService claimOutPutTrackService;

    /**
     * 批量分案撤销
     *
     * @param cancelFlag        标示 判断 批量/单笔
     * @param cacelIds          反选ID
     */
    @Override
    public String batchCancel(String cancelReason, String queryPrerequisite,
                              String cancelRemark, Long[] ids, boolean falg, String cancelFlag,
                              Long[] cacelIds, Long claimAcceptInfoId, User user, Long selectSize,
                              boolean markFlag) {
        LOG.debug("开始进行分案撤销");
        ClaimAcceptInfo claimAcceptInfo = claimAcceptInfoService
                .findByPrimaryKey(claimAcceptInfoId);

        if (cacelIds == null || cacelIds.length == 0) {
            cacelIds = new Long[1];
            cacelIds[0] = 0L;
        }
        // 根据当前选中的id 批量拼接
        StringBuffer strIds = new StringBuffer();
        if (markFlag) {
            if (selectSize < claimAcceptInfo.getApplyNum()) {
                strIds.append(" and t.id not in (");
                for (int i = 0; i < cacelIds.length; i++) {
                    if (i == cacelIds.length - 1) {
                        strIds.append(cacelIds[i] + ")");
                    } else {
                        strIds.append(cacelIds[i] + ",");
                    }
                }
                strIds.append(" " + queryPrerequisite);
            } else {
                strIds.append(" " + queryPrerequisite);
            }

        } else {
            if (selectSize < claimAcceptInfo.getApplyNum()) {
                strIds.append(" and t.id in (");
                for (int i = 0; i < ids.length; i++) {
                    if (i == ids.length - 1) {
                        strIds.append(ids[i] + ")");
                    } else {
                        strIds.append(ids[i] + ",");
                    }
                }
            } else {
                strIds.append(" " + queryPrerequisite);
            }
        }
        Map map = new HashMap();
        map.put("state", "D9");
        map.put("cancelReason", cancelReason);
        map.put("cancelRemark", cancelRemark);
        map.put("cancelUser", user.getUserId().toString());
        map.put("modifyUser", user.getUserId().toString());
        map.put("cancelDate", new Timestamp(System.currentTimeMillis()));
        map.put("modifyDate", new Timestamp(System.currentTimeMillis()));
        // 过滤 未否决
        map.put("value", strIds + " and t.VETO_USER is null");
        LOG.debug(strIds);
        // 直接修改状态
        dao.getBatchCancel(map);
        if (LOG.isDebugEnabled()) {
            LOG.debug("未否决的分案撤销结束");
        }
        //  获取 需要走撤销接口的
        ClaimBatchCancel cbc = new ClaimBatchCancel();
        List<ClaimCaseCancel> list = new ArrayList<ClaimCaseCancel>();
        List<SingleCase> lists = new ArrayList<SingleCase>();
        // 获取 被否决过的分案号
        if (LOG.isDebugEnabled()) {
            LOG.debug("做过 首席否决，通知核心 待增加");
        }
        Map<String, Object> map2 = new HashMap<String, Object>();
        map2.put("value", strIds + " and t.VETO_USER is not null");
        List<String> listCaseId = dao.getCaseId(map2);
        cbc.setBatchNo(claimAcceptInfo.getBatchCode());
        cbc.setCancelType("2");
        if ("1".equals(cancelFlag)) {
            cbc.setCancelType("1");
        }
        cbc.setOperateId(user.getUserId().toString());
        cbc.setCancelCause(cancelReason);
        cbc.setCancelDesc(cancelRemark);
        cbc.setCancelDate(new Timestamp(System.currentTimeMillis()).toString().substring(0, 10));
        for (String sid : listCaseId) {
            ClaimCaseCancel cc = new ClaimCaseCancel();

            cc.setClaimNo(sid);
            cc.setCancelCause(cancelReason);
            cc.setCancelDesc(cancelRemark);
            cc.setCancelDate(DateHelper.formatDateShort(new Date()));
            list.add(cc);
        }
        cbc.setList(list);
        // 清理中间结果表与赔付表数据
        if (LOG.isDebugEnabled()) {
            LOG.debug("根据案件信息claimAcceptInfoId="
                    + claimAcceptInfo.getId() + "进行清理中间结果表与赔付表数据"
            );
        }
        Map<String, Object> map3 = new HashMap<String, Object>();
        map3.put("value", strIds);
        billPayMidOutputInfoDao.deleteBatchById(map3);
        billPayLiabDao.deleteByBillPayId(map3);
        billPayDao.deleteBatchById(map3);
        dao.updateQrtzBatchById(map3);

        if (LOG.isDebugEnabled()) {
            LOG.debug("清理中间结果表与赔付表数据成功！");
        }
        // 判断是否走核心接口
        if (list == null || list.size() == 0) {

        } else {
            Body body = this.claimAcceptInfoService.cancelCaseInterface(cbc);
            ClaimCancel temp = body.getClaimCancel();
            if (temp == null || temp.getList() == null) {
                throw new ServiceException("分案撤销返回数据为空，请联系系统运维人员！");
            }
            if (!body.getTransResult().getResultCode().equals("000")) {
                LOG.debug("核心返回失败，失败描述：" + temp.getErrorDesc());
                return temp.getErrorDesc();
            }
            for (ClaimCaseCancel claimCaseCancel : temp.getList()) {
                if ("0".equals(claimCaseCancel.getCancelConclusion())) {

                } else {
                    throw new ServiceException(claimCaseCancel.getClaimNo() + "分案撤销失败；失败代码：" + temp.getErrorCode()
                            + ";失败原因描述:" + temp.getErrorDesc()
                    );

                }
                //查询分案对象中的数据
                ClaimAccidentsInfo entity = this.dao.getBySingleCode(claimCaseCancel.getClaimNo());
                entity.setCancelUser(user.getUserId().toString());
                entity.setCancelDate(new Timestamp(System.currentTimeMillis()));
                entity.setCancelReason(cancelReason);
                entity.setCancelRemark(cancelRemark);

                entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
                entity.setModifyUser(user.getUserId().toString());
                entity.setState("D9");
                dao.update(entity);
            }
            // 调用外包商接口
            ClaimAcceptInfo AcceptInfo = claimAcceptInfoDao.getClaimAcceptById(claimAcceptInfoId);
            String outSource = AcceptInfo.getOutSource();
            if (outSource != null) {
                BatchInfo batchInfo = new BatchInfo();
                String httpCode = this.tpaService.seachOutCode(outSource, "外包商案件撤销接口");

                batchInfo.setBatchNo(claimAcceptInfo.getBatchCode());
                batchInfo.setCancelType("2");
                batchInfo.setOperateId(user.getUserId().toString());
                batchInfo.setCancelCause(cancelReason);
                batchInfo.setCancelDesc(cancelRemark);
                batchInfo.setCancelDate(DateHelper.formatDateShort(new Date()));
                SingleCase sc = null;
                for (String sid : listCaseId) {
                    sc = new SingleCase();
                    sc.setClaimNo(sid);
                    sc.setCancelCause(cancelReason);
                    sc.setCancelDesc(cancelRemark);
                    sc.setCancelDate(DateHelper.formatDateShort(new Date()));
                    lists.add(sc);

                }
                SingleCase[] singleCase = (SingleCase[]) lists.toArray(new SingleCase[lists.size()]);
                LOG.debug("外包分单撤销 接口分单信息:" + singleCase.toString());
                batchInfo.setCancelList(singleCase);
                OutVetoResponse returnInfo = claimAcceptInfoService.batchCancelHttp(batchInfo, httpCode);
                LOG.debug("外包分单撤销 接口返回情况:" + returnInfo.getTxLifeResponse().getTransResult().getResultInfo());

                if (!"000".equals(returnInfo.getTxLifeResponse().getTransResult().getResultCode())) {
                    String trackState = "T12";
                    String failReason = "分单撤销失败原因" + returnInfo.getTxLifeResponse().getTransResult().getResultInfo();
                    claimOutPutTrackService.addTrackMsg(claimAcceptInfo.getBatchCode(),
                            claimAcceptInfo.getReceivingUnitNumber(), claimAcceptInfo.getPolicyCode()
                            , trackState, failReason);
                }


            }

        }
        // 申请数减去本次撤销数，不足时置为0
        ClaimAcceptInfo tempEntity = claimAcceptInfoDao.getByPrimaryKey(claimAcceptInfo.getId());
        if (tempEntity.getApplyNum() < selectSize) {
            long number = 0;
            tempEntity.setApplyNum(number);
        } else {
            tempEntity.setApplyNum(tempEntity.getApplyNum() - selectSize);
        }
        tempEntity.setModifyDate(new Timestamp(System.currentTimeMillis()));
        tempEntity.setModifyUser(user.getUserId().toString());
        if (falg) {
            tempEntity.setCancelReason(cancelReason);
            tempEntity.setCancelRemark(cancelRemark);
            tempEntity.setCancelDate(new Timestamp(System.currentTimeMillis()));
            tempEntity.setCancelUser(user.getUserId().toString());
            tempEntity.setState("A4");
            if (claimAcceptInfo.getOutSource() == null) {
                //添加跟踪痕迹
                String trackState = "T7";
                claimOutPutTrackService.addCaseTrack(tempEntity.getBatchCode(),
                        tempEntity.getReceivingUnitNumber(), tempEntity.getPolicyCode(), trackState);
            }
        }

        claimAcceptInfoDao.update(tempEntity);
        claimAcceptInfoDao.updateDeclareBatch(tempEntity.getId());
        return "0";
    }

    @Override
    public void accidentsInfoVeto(ClaimAccidentsInfo entity, User user) {
        LOG.debug("分案否决分单案件号:" + entity.getSingleCode());
        //从Id查询所有对向
        ClaimAccidentsInfo temp = this.dao.getByPrimaryKey(entity.getId());
        temp.setVetoReason(entity.getVetoReason());
        temp.setVetoRemark(entity.getVetoRemark());
        temp.setVetoUser(user.getUserId().toString());
        temp.setVetoDate(new Timestamp(System.currentTimeMillis()));
        temp.setModifyUser(user.getUserId().toString());
        temp.setModifyDate(new Timestamp(System.currentTimeMillis()));
        temp.setState(entity.getState());
        //直接修改状态
        dao.update(temp);
        if (user.getAuthorizedUserId() != null) {
            ClaimAcceptInfo caccept = claimAcceptInfoService.findByPrimaryKey(temp.getClaimAcceptInfoId());
            claimAuthorizedService.addAuth(new ClaimAuthorized(null,
                    caccept.getId().toString(), caccept.getBatchCode(),
                    temp.getId().toString(), temp.getSingleCode(), caccept.getState(), temp.getState(),
                    user.getUserId(), user.getAuthorizedUserId(), user.getOrganId(), null, new Timestamp(System.currentTimeMillis()),
                    null, "分案否决"));

        }
        //准备通知核心
        ClaimBatchVeto cbv = new ClaimBatchVeto();
        List<ClaimCaseRejects> list = new ArrayList<ClaimCaseRejects>();
        ClaimCaseRejects cr = new ClaimCaseRejects();
        cr.setClaimNo(temp.getSingleCode());
        cr.setVetoCause(temp.getVetoReason());
        cr.setVetoDesc(temp.getVetoRemark());
        cr.setVetoDate(DateHelper.formatDateShort(new Date()));
        list.add(cr);
        cbv.setBatchNo(temp.getBatchCode());
        cbv.setVetoType("2");
        cbv.setOperateId(user.getUserId().toString());
        cbv.setClaimCaseReject(list);
        claimAcceptInfoService.vetoCaseInterface(cbv);

    }
}
