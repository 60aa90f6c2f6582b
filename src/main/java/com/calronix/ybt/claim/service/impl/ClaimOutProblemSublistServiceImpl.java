/*
 * Keeps the per-person rows of a problem case and exchanges them with a remote interface. Plain
 * create, update, delete and query calls go straight to the sublist DAO. The three push methods
 * share one pattern. Each resolves a track code through TpaService, builds an OutProblem holding
 * one ProblemKid per row, and sends it through OutSourceService. Result code "000" writes message
 * records and new row states and then refreshes the parent problem through the parent DAO. Any
 * other code sets each id in changeIds to state "6" with the remote result info.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.ClaimOutProblemDao;
import com.calronix.ybt.claim.dao.ClaimOutProblemMessageDao;
import com.calronix.ybt.claim.dao.ClaimOutProblemSublistDao;
import com.calronix.ybt.claim.entity.ClaimOutProblem;
import com.calronix.ybt.claim.entity.ClaimOutProblemMessage;
import com.calronix.ybt.claim.entity.ClaimOutProblemSublist;
import com.calronix.ybt.claim.service.ClaimOutProblemMessageService;
import com.calronix.ybt.claim.service.ClaimOutProblemService;
import com.calronix.ybt.claim.service.ClaimOutProblemSublistService;
import com.calronix.ybt.claim.service.OutSourceService;
import com.calronix.ybt.claim.service.TpaService;
import com.calronix.ybt.claim.until.interfaceEntity.OutTrackResponseJson;
import com.calronix.ybt.claim.until.interfaceEntity.out.JsonResult;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutProblem;
import com.calronix.ybt.claim.until.interfaceEntity.out.ProblemKid;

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
 * Spring singleton whose only fields are the logger and injected collaborators, so calls share no
 * per-request state.
 */
@Service
public class ClaimOutProblemSublistServiceImpl implements ClaimOutProblemSublistService {

    private Log LOG = LogFactory.getLog(ClaimOutProblemSublistServiceImpl.class);

    /**
     * Used only by remove, to turn the delete-failure key into a localized message.
     */
    @Autowired
    I18nSupport i18nSupport;

    @Autowired(required = true)
    private ClaimOutProblemSublistDao dao;

    /**
     * DAO for the parent problem table. The push methods use it to refresh the parent's status and
     * verdict after changing sublist rows.
     */
    @Autowired(required = true)
    private ClaimOutProblemDao mdao;

    @Autowired(required = true)
    private OutSourceService osService;

    @Autowired(required = true)
    private TpaService tpaService;

    @Autowired(required = true)
    private ClaimOutProblemMessageService messageService;

    @Autowired(required = true)
    private ClaimOutProblemService outproblemService;

    /**
     * Read only by queryOutProblemMessage. The push methods write messages through messageService
     * instead.
     */
    @Autowired(required = true)
    private ClaimOutProblemMessageDao claimOutProblemMessageDao;


    @Override
    public ClaimOutProblemSublist add(ClaimOutProblemSublist entity) {
        if(LOG.isDebugEnabled()){
            LOG.debug("开始添加");
        }
        // 乐观锁处理
        entity.setDataVersion(new Long(1l));
        Integer count = dao.create(entity);
        if(LOG.isDebugEnabled()){
            LOG.debug("添加成功");
        }
        // The row count from create is not checked. The caller gets back the same instance it
        // passed in.
        return entity;
    }


    @Override
    public ClaimOutProblemSublist update(ClaimOutProblemSublist entity) {
        // Zero updated rows, from a changed data version or a missing id, counts as a concurrent
        // change. The entity is logged and a ServiceException is thrown.
        int count = dao.update(entity);
        if(count<1){
            LOG.warn(new StringBuilder().append("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
            throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
        }
        return entity;
    }

    @Override
    public void remove(ClaimOutProblemSublist entity) {
        try {
            // Only the id of the entity is used.
            dao.deleteByPrimaryKey(entity.getId());
        }
        // 捕获数据完整性约束异常
        catch (DataIntegrityViolationException e) {
            LOG.warn(new StringBuilder().append("删除信息出错！记录存在后续业务，不能删除。").toString());
            throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
        }
    }

    @Override
    public ClaimOutProblemSublist findByPrimaryKey(long id) {
        return dao.getByPrimaryKey(id);
    }

    /**
     * 分页查询结果集接口
     * @param pageList： 返回列表分页对象
     * @return
     */
    @Override
    public PageList<ClaimOutProblemSublist> getByCondition(PageList<ClaimOutProblemSublist> pageList) {
        if(LOG.isDebugEnabled()){
            LOG.debug(new StringBuilder().append("分页查询结果集，输入条件为：").append(pageList).toString());
        }
        // The DAO reads the paging and filter conditions from pageList. The result replaces its
        // items, and the same object is returned.
        List<ClaimOutProblemSublist> record = dao.getByCondition(pageList);
        pageList.setItems(record);
        if(LOG.isDebugEnabled()){
            LOG.debug("查詢完成");
        }
        return pageList;
    }

    @Override
    public void updateProDetaill(ClaimOutProblemSublist[] copsList, User user) {
        if(LOG.isDebugEnabled()){
            LOG.debug("事故者问题描述保存开始");
        }
        for(ClaimOutProblemSublist list:copsList){
            // Verdict branch: stamps the deal date and the user's name, turns a quoted-null
            // dealOpinion into "", and writes the row. user must be non-null on this path.
            if(!"\"null\"".equals(list.getDealVerdict())&&(list.getDealVerdict()!=null)&&!"".equals(list.getDealVerdict())){
                list.setDealDate(new Timestamp(System.currentTimeMillis()));
                list.setDealPerson(user.getUserName());
                list.setDealDate(new Timestamp(System.currentTimeMillis()));
                if("\"null\"".equals(list.getDealOpinion())){
                    list.setDealOpinion("");
                }
                dao.update(list);
            }
            else if(list.getPerDetail()!=null){
                if("\"null\"".equals(list.getPerDetail())){
                    list.setPerDetail("");
                }
                dao.update(list);
            }
            else if(!"\"null\"".equals(list.getDealOpinion())&&(list.getDealOpinion()!=null)&&!"".equals(list.getDealOpinion())){
                list.setDealDate(new Timestamp(System.currentTimeMillis()));
                list.setDealPerson(user.getUserName());
                list.setDealDate(new Timestamp(System.currentTimeMillis()));
                if("\"null\"".equals(list.getDealVerdict())){
                    list.setDealVerdict("");
                }
                dao.update(list);
            }

        }
        if(LOG.isDebugEnabled()){
            LOG.debug("事故者问题描述保存完成");
        }
    }


    /**
     * Sends the problem and its sublist rows to the remote push interface. Result code "000"
     * archives the non-empty descriptions into the message table, clears the working fields and
     * sets state "3"; any other code marks every id in changeIds as state "6" with the remote
     * reason. An exception is logged and rethrown, so the caller sees the failure and the
     * transaction undoes the writes made so far.
     */
    @Override
    public void meProPush(Long[] changeIds, ClaimOutProblem coutProm, List<ClaimOutProblemSublist> copromSub, User user) {
        if(LOG.isDebugEnabled()){
            LOG.debug("事故者问题件处理（发放）开始");
        }
        Map<Object,Object> map=new HashMap<Object,Object>();
        OutProblem outprom=new OutProblem();
        try {
            LOG.debug("封装问题件--处理（发放）接口");
            // The track code is looked up by the problem's belongId and the push interface name,
            // and goes with the payload to the remote call.
            String trackCode=tpaService.seachOutCode(coutProm.getBelongId().toString(), "医保通问题件推送接口");

            outprom.setSerialNumber(coutProm.getSerialNumber());
            outprom.setmId(coutProm.getId());
            // Both mId and problemId carry the local id here. outDeaPush instead sends the remote
            // outId as problemId.
            outprom.setProblemId(coutProm.getId());

            outprom.setBatchCode(coutProm.getBatchCode());
            outprom.setAllOrApart(coutProm.getAllOrApart());
            outprom.setInsuredUnits(coutProm.getCompanyName());
            outprom.setProDetail(coutProm.getProDetaill());
            outprom.setPolicyCode(coutProm.getPolicyCode());
            outprom.setOrganId(user.getOrganId());
            outprom.setPushName(user.getUserName());
            // copromSub is null when no persons are pushed (a whole-case problem): none are sent,
            // and the success branch has no person rows to archive.
            if(copromSub!=null){
                ProblemKid[] kidList=new ProblemKid[copromSub.size()];
                for(int i=0;i<copromSub.size();i++){
                    LOG.debug("封装事故者问题件--处理（发放）接口");
                    ProblemKid myKid=new ProblemKid();
                    myKid.setId(copromSub.get(i).getId());
                    // Each kid carries the local sublist id and the person's description, so the
                    // remote side can refer to rows by local id.
                    myKid.setSingleCode(copromSub.get(i).getSerialCode());
                    myKid.setRealName(copromSub.get(i).getName());
                    myKid.setCertiType(copromSub.get(i).getIdType());
                    myKid.setCertiCode(copromSub.get(i).getIdNumber());
                    myKid.setProblemDetails(copromSub.get(i).getPerDetail());
                    kidList[i]=myKid;
                }
                outprom.setProblemList(kidList);
            }
            LOG.debug(new StringBuilder().append("调用处理（发放）接口：").append(outprom).append(":").append(trackCode).toString());
            OutTrackResponseJson track=osService.meProPush(outprom,trackCode);
            // A null response or transaction result raises a NullPointerException. The catch below
            // turns it into a ServiceException.
            JsonResult result=track.getTxLifeResponse().getTransResult();
            if("000".equals(result.getResultCode())){
                LOG.debug("二次发放成功--将总子表信息写入消息表，并修改总表状态");
                ClaimOutProblemMessage mess=new ClaimOutProblemMessage();
                // The parent description is archived only when non-empty. A null description is
                // skipped too, since "".equals(null) is false and the null check then fails.
                if(!"".equals(coutProm.getProDetaill())&&(coutProm.getProDetaill()!=null)){
                    mess.setOutProblemId(coutProm.getId());
                    mess.setOperateUser(coutProm.getModifyUser());
                    mess.setOperateDate(coutProm.getModifyDate());
                    mess.setMessageDetail(coutProm.getProDetaill());
                    mess.setCreateUser(coutProm.getModifyUser());
                    mess.setCreateDate(coutProm.getModifyDate());
                    mess.setReplyFlag("0");
                    mess.setState("3");
                    mess.setDealVerdict(coutProm.getDealVerdict());
                    messageService.add(mess);
                }
                // A fresh entity carrying only the id, the cleared working fields, state "3" and
                // the caller's version is passed to update.
                ClaimOutProblem entity=new ClaimOutProblem();
                entity.setId(coutProm.getId());
                entity.setProDetaill("");
                entity.setDealOpinion("");
                entity.setState("3");
                entity.setQueryVerdict("");
                entity.setDealPerson("");
                // Carrying the caller's data version lets outproblemService.update reject the
                // write with a ServiceException if the row changed meanwhile; that exception is
                // rethrown below.
                entity.setDataVersion(coutProm.getDataVersion());
                outproblemService.update(entity);
                LOG.debug(new StringBuilder().append("保存问题件问题描述，并更新问题件表问题描述为空").append(mess).append(":").append(entity).toString());
                //修改反问表数据
                for(ClaimOutProblemSublist list:copromSub!=null?copromSub:new ArrayList<ClaimOutProblemSublist>()){
                    if(!"".equals(list.getPerDetail())&&(list.getPerDetail()!=null)){
                        mess=new ClaimOutProblemMessage();
                        mess.setOutProblemId(coutProm.getId());
                        mess.setOutProblemSubliteId(list.getId());
                        mess.setOperateUser(coutProm.getModifyUser());
                        mess.setOperateDate(list.getModifyDate());
                        mess.setMessageDetail(list.getPerDetail());
                        mess.setCreateUser(list.getModifyUser());
                        mess.setCreateDate(list.getCreateDate());
                        mess.setReplyFlag("0");
                        mess.setState("3");
                        mess.setDealVerdict(list.getDealVerdict());
                        messageService.add(mess);
                    }

                    // This reset goes straight to dao.update without a data version, and its row
                    // count is not checked. Every pushed row gets state "3" and cleared fields,
                    // even when it had no description to archive.
                    ClaimOutProblemSublist ennew=new ClaimOutProblemSublist();
                    ennew.setId(list.getId());
                    ennew.setPerDetail("");
                    ennew.setDealOpinion("");
                    ennew.setDealVerdict("");
                    ennew.setDealPerson("");
                    ennew.setState("3");
                    dao.update(ennew);
                    LOG.debug(new StringBuilder().append("保存事故者问题件问题描述，并更新事故者问题件表问题描述为空").append(mess).append(":").append(ennew).toString());
                }
                //问题件表状态修改
                mdao.updateOutProblemDealing(entity.getId());
                mdao.updateDealVerdict(entity.getId());

            }else{
                //二次发放失败，返回医保通提示信息
                for(Long id:changeIds){
                    //修改状态失败
                    map=new HashMap<Object,Object>();
                    map.put("ID",id);
                    map.put("state","6");
                    map.put("failReason",result.getResultInfo());
                    dao.updateState(map);
                }
            }
            LOG.debug(new StringBuilder().append("事故者问题件处理（发放）完成：").append(changeIds).toString());

        }catch (Exception e) {
            LOG.debug(e.getMessage());
            e.printStackTrace();
            // Every failure, including the ServiceException from the version check, is rethrown as
            // a new ServiceException that keeps the message and cause.
            throw new ServiceException(e.getMessage(), e);
        }
    }


    @Override
    public void outDeaPush(Long[] changeIds, ClaimOutProblem coutProm, List<ClaimOutProblemSublist> copromSub, User user) {
        if(LOG.isDebugEnabled()){
            LOG.debug("事故者问题件处理开始");
        }
        Map<Object,Object> map=new HashMap<Object,Object>();
        OutProblem outprom=new OutProblem();
        ProblemKid[] kidList=new ProblemKid[copromSub.size()];
        try {
            LOG.debug("封装问题件--处理接口");
            String tpaid;
            // The sponsor picks the track code unless its text is "0", in which case the owner
            // does. For example, sponsorId 0 with belongId 12 uses "12". A null sponsorId throws
            // inside the try block.
            if(coutProm.getSponsorId().toString().equals("0")){
                tpaid=coutProm.getBelongId().toString();
            }else{
                tpaid=coutProm.getSponsorId().toString();
            }
            String trackCode=tpaService.seachOutCode(tpaid, "外包问题件处理接口");

            outprom.setSerialNumber(coutProm.getSerialNumber());
            outprom.setmId(coutProm.getId());
            // Here problemId is the remote outId, and each kid id below is the row's outId (not
            // its local id).
            outprom.setProblemId(coutProm.getOutId());
            outprom.setSerialNumber(coutProm.getSerialNumber());
            outprom.setDealPerson(coutProm.getDealPerson());
            outprom.setResult(coutProm.getDealVerdict());
            outprom.setDealOpinion(coutProm.getDealOpinion());

            for(int i=0;i<copromSub.size();i++){
                LOG.debug("封装事故者问题件--处理接口");
                ProblemKid myKid=new ProblemKid();
                myKid.setId(copromSub.get(i).getOutId());
                myKid.setRealName(copromSub.get(i).getName());
                myKid.setCertiType(copromSub.get(i).getIdType());
                myKid.setCertiCode(copromSub.get(i).getIdNumber());
                myKid.setSingleCode(copromSub.get(i).getSerialCode());
                myKid.setResult(copromSub.get(i).getDealVerdict());
                myKid.setOpinion(copromSub.get(i).getDealOpinion());
                kidList[i]=myKid;
            }
            outprom.setProblemList(kidList);
            LOG.debug(new StringBuilder().append("调用处理接口：").append(outprom).append(":").append(trackCode).toString());
            OutTrackResponseJson track=osService.outDeaPush(outprom,trackCode);
            JsonResult result=track.getTxLifeResponse().getTransResult();
            if("000".equals(result.getResultCode())){
                LOG.debug("处理接口成功--将总子表信息写入消息表，并修改总表状态");
                // Unlike meProPush, the parent message is written even when the opinion is empty.
                // It is marked as a reply ("1") with state "4".
                ClaimOutProblemMessage mess=new ClaimOutProblemMessage();
                mess.setOutProblemId(coutProm.getId());
                mess.setOperateUser(coutProm.getDealPerson());
                mess.setOperateDate(new Timestamp(System.currentTimeMillis()));
                mess.setMessageDetail(coutProm.getDealOpinion());
                mess.setCreateUser(coutProm.getModifyUser());
                mess.setCreateDate(coutProm.getModifyDate());
                mess.setReplyFlag("1");
                mess.setState("4");
                mess.setDealVerdict(coutProm.getDealVerdict());
                messageService.add(mess);

                //修改总表
                ClaimOutProblem entity=new ClaimOutProblem();
                entity.setId(coutProm.getId());
                entity.setDealOpinion("");
                entity.setState("4");
                entity.setDataVersion(coutProm.getDataVersion());
                // dealPerson takes the user's real name, while the row messages below record the
                // user name as creator.
                entity.setDealPerson(user.getRealName());
                entity.setDealDate(new Timestamp(System.currentTimeMillis()));
                outproblemService.update(entity);
                LOG.debug(new StringBuilder().append("保存问题件问题描述，并更新问题件表问题描述为空").append(mess).append(":").append(entity).toString());
                //修改反问表数据
                for(ClaimOutProblemSublist list:copromSub){
                    // Every row gets a message, with no check for an empty opinion.
                    mess=new ClaimOutProblemMessage();
                    mess.setOutProblemId(coutProm.getId());
                    mess.setOutProblemSubliteId(list.getId());
                    mess.setOperateUser(list.getDealPerson());
                    mess.setOperateDate(list.getDealDate());
                    mess.setMessageDetail(list.getDealOpinion());
                    mess.setCreateUser(user.getUserName());
                    mess.setCreateDate(list.getCreateDate());
                    mess.setReplyFlag("1");
                    mess.setState("4");
                    mess.setDealVerdict(list.getDealVerdict());
                    messageService.add(mess);

                    ClaimOutProblemSublist ennew=new ClaimOutProblemSublist();
                    ennew.setId(list.getId());
                    ennew.setDealOpinion("");
                    // Verdict "03" sends the row back to state "3" and any other verdict closes it
                    // at "4". For example, "01" gives "4" and "03" gives "3".
                    if("03".equals(list.getDealVerdict())){
                        ennew.setState("3");
                    } else{
                        ennew.setState("4");
                    }

                    dao.update(ennew);
                    LOG.debug(new StringBuilder().append("保存事故者问题件处理意见，并更新事故者问题件表处理意见为空").append(mess).append(":").append(ennew).toString());
                }

                //总表状态修改
                mdao.updateOutProblemDealingRecevie(entity.getId());
                mdao.updateDealVerdict(entity.getId());
            }else{
                //处理失败，返回医保通提示信息
                for(Long id:changeIds){
                    //修改状态失败
                    map=new HashMap<Object,Object>();
                    map.put("ID",id);
                    map.put("state","6");
                    map.put("failReason",result.getResultInfo());
                    dao.updateState(map);
                }
            }
            LOG.debug(new StringBuilder().append("事故者问题件处理完成：").append(changeIds).toString());

        }catch (Exception e) {
            LOG.debug(e.getMessage());
            e.printStackTrace();
            throw new ServiceException(e.getMessage(), e);
        }

    }

    @Override
    public void upateState(Long[] changeIds ,ClaimOutProblem coutProm, List<ClaimOutProblemSublist> copromSub, User user,boolean markAll) {
        if(LOG.isDebugEnabled()){
            LOG.debug("事故者问题件办结开始");
        }
        Map<Object,Object> map=new HashMap<Object,Object>();
        OutProblem outprom=new OutProblem();
        ProblemKid[] kidList=new ProblemKid[copromSub.size()];
        try {
            LOG.debug("封装问题件--确认接口");
            // Confirmation uses the belongId and the confirmation interface name, not the sponsor
            // rule of outDeaPush.
            String trackCode=tpaService.seachOutCode(coutProm.getBelongId().toString(), "医保通问题件确认接口");

            outprom.setSerialNumber(coutProm.getSerialNumber());
            outprom.setmId(coutProm.getId());
            outprom.setProblemId(coutProm.getId());
            outprom.setBatchCode(coutProm.getBatchCode());
            outprom.setAllOrApart(coutProm.getAllOrApart());
            outprom.setConfirmPerson(user.getUserName());
            for(int i=0;i<copromSub.size();i++){
                LOG.debug("封装事故者问题件--确认接口");
                ProblemKid myKid=new ProblemKid();
                // Confirmation kids carry only identity fields and the local id, with no
                // description or verdict.
                myKid.setId(copromSub.get(i).getId());
                myKid.setSingleCode(copromSub.get(i).getSerialCode());
                myKid.setRealName(copromSub.get(i).getName());
                myKid.setCertiType(copromSub.get(i).getIdType());
                myKid.setCertiCode(copromSub.get(i).getIdNumber());
                kidList[i]=myKid;
            }
            outprom.setProblemList(kidList);
            LOG.debug(new StringBuilder().append("调用确认接口：").append(outprom).append(":").append(trackCode).toString());
            OutTrackResponseJson track=osService.meConPush(outprom, trackCode);
            JsonResult result=track.getTxLifeResponse().getTransResult();
            if("000".equals(result.getResultCode())){
                for(Long id:changeIds){
                    //修改状态
                    map=new HashMap<Object,Object>();
                    map.put("ID",id);
                    map.put("state","7");
                    dao.updateState(map);
                }
                //问题件办结，总表数据更新
                if(mdao.judgeAllDoneYBT(coutProm.getId())){
                    // The parent state is written through an OutProblem whose mId holds the parent
                    // id, with the modify time set to now.
                    OutProblem problem=new OutProblem();
                    problem.setState("7");
                    problem.setModifyDate(new Timestamp(System.currentTimeMillis()));
                    problem.setmId(coutProm.getId());
                    mdao.updateType(problem);
                }
                //问题件表状态修改
                mdao.updateOutProblemDealing(coutProm.getId());
                mdao.updateDealVerdict(coutProm.getId());


            }else{
                //验证失败，返回医保通提示信息
                for(Long id:changeIds){
                    //修改状态失败
                    map=new HashMap<Object,Object>();
                    map.put("ID",id);
                    map.put("state","6");
                    map.put("failReason",result.getResultInfo());
                    dao.updateState(map);
                }
            }
            LOG.debug(new StringBuilder().append("事故者问题件办结：").append(changeIds).toString());

        }catch (Exception e) {
            LOG.debug(e.getMessage());
            e.printStackTrace();
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * 获取sql语句的条件
     */
    private String sqlTextCondintion(Long[] changeIds, Long[] cacelIds, String queryPrerequisite,boolean flagAll) {
        // A null or empty exclusion list is replaced by {0}, so the "not in" list always has one
        // element.
        if(cacelIds==null||cacelIds.length==0){
            cacelIds=new Long[1];
            cacelIds[0]=0L;
        }
        StringBuffer strIds=new StringBuffer();
        if(flagAll){
            strIds.append(" and t.id not in (");
            for (int i = 0; i < cacelIds.length; i++) {
                if (i==cacelIds.length-1) {
                    strIds.append(cacelIds[i] + ")");
                }else {
                    strIds.append(cacelIds[i] + ",");
                }
            }
            strIds.append(" "+queryPrerequisite);
        }else{
            strIds.append(" and t.id in (");
            // In this mode changeIds needs at least one element, since the closing parenthesis is
            // added only after the last one.
            for (int i = 0; i < changeIds.length; i++) {
                if (i==changeIds.length-1) {
                    strIds.append(changeIds[i] + ")");
                }else {
                    strIds.append(changeIds[i] + ",");
                }
            }
        }
        return strIds.toString();
    }

    @Override
    public List<ClaimOutProblemSublist> seachOutProblemId(long id) {
        List<ClaimOutProblemSublist> result = dao.seachOutProblemId(id);
        return result;
    }

    @Override
    public List<ClaimOutProblemSublist> searchSublistInfo(Long[] changeIds) {
        // Only the inclusion branch is used. For example, ids {3} query with " and t.id in (3)".
        String sqlvalue = sqlTextCondintion(changeIds, null, null,false);
        List<ClaimOutProblemSublist> result = dao.searchSublistInfo(sqlvalue);
        return result;
    }

    @Override
    public List<ClaimOutProblemMessage> queryOutProblemMessage(Long id) {

        // Returns the message history for a single sublist id, read through the message DAO.
        List<ClaimOutProblemMessage> list = claimOutProblemMessageDao.queryOutProSingleMessage(id);

        return list;
    }

    @Override
    public ClaimOutProblemSublist getEntity(Long singleId) {

        return dao.getEntity(singleId);
    }

    @Override
    public void deleteOutProblemById(long id) {
        dao.deleteOutProblemById(id);
    }
}
