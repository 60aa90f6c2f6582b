/*
 * Service layer for outsourced claim problems. Each problem is a master row with accident-person
 * sublist rows and a message log. Local saves go through the DAOs, and update treats zero affected
 * rows as a concurrent change and throws ServiceException. Replies pushed in by the outsourcer
 * (insertProBatch, updateProBatch, confirmProBatch) write sublist and message rows in bulk through
 * explainFileDao.insertBatch, using raw SQL whose placeholders are filled from positional
 * parameter lists. On the outbound side, problemStart saves the master and its sublists, builds an
 * OutProblem with ProblemKid entries, sends it through outSourceService, and then sets the master
 * state from the reply code.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.ClaimAccidentsInfoDao;
import com.calronix.ybt.claim.dao.ClaimOutProblemDao;
import com.calronix.ybt.claim.dao.ClaimOutProblemMessageDao;
import com.calronix.ybt.claim.dao.ClaimOutProblemSublistDao;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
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
import com.calronix.ybt.explainfile.dao.ExplainFileDao;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import net.sf.json.JSONArray;
import net.sf.json.JsonConfig;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("claimOutProblemService")
public class ClaimOutProblemServiceImpl implements ClaimOutProblemService{
	private Log LOG = LogFactory.getLog(ClaimOutProblemServiceImpl.class);
	
	@Autowired
	I18nSupport i18nSupport;
	/**
	 * Both dao and claimOutProblemDao are injected by the same type, and the methods below use
	 * either one.
	 */
	@Autowired(required=true)
	private ClaimOutProblemDao dao;
	@Autowired(required=true)
	private ExplainFileDao explainFileDao;
	@Autowired(required=true)
	private ClaimOutProblemMessageDao claimOutProblemMessageDao;
	@Autowired(required=true)
	private ClaimOutProblemSublistService sublistService;
	@Autowired(required=true)
    private ClaimOutProblemSublistDao claimOutProblemSublistDao;
    @Autowired(required = true)
    private ClaimOutProblemDao claimOutProblemDao;
    @Autowired(required=true)
    private TpaService tpaService;
    @Autowired(required=true)
    private OutSourceService outSourceService;
    @Autowired(required=true)
    private ClaimOutProblemMessageService messageService;
    @Autowired(required=true)
    private ClaimAccidentsInfoDao claimAccidentsInfoDao;

	/**
	 * Overwrites any incoming state with "0", sponsorId with 0 and dataVersion with 1 before
	 * create, so a new row always starts at version 1 whatever the caller set.
	 */
	@Override
	public ClaimOutProblem add(ClaimOutProblem entity) {
		if(LOG.isDebugEnabled()){
			LOG.debug("开始添加");
		}
		entity.setState("0");
		entity.setSponsorId(new Long(0));
		entity.setDataVersion(new Long(1));
		dao.create(entity);
		if(LOG.isDebugEnabled()){
			LOG.debug("添加成功");
		}
		return entity;
	}

	/**
	 * Returns the same object it received rather than reloading the row. A count below one is
	 * logged with the entity and raised as ServiceException, so every caller that routes through
	 * here aborts on a stale or missing row.
	 */
	@Override
	public ClaimOutProblem update(ClaimOutProblem entity) {
		int count = dao.update(entity);
		if(count<1){
			LOG.warn(new StringBuilder().append("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	/**
	 * Only DataIntegrityViolationException, for example when other rows still reference this one,
	 * is turned into a localized ServiceException under the key common.delete.record.error. Other
	 * exceptions propagate unchanged.
	 */
	@Override
	public void remove(ClaimOutProblem entity) {
		try {
			dao.deleteByPrimaryKey(entity.getId());
		} catch (DataIntegrityViolationException e) {
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}
		
	}

	@Override
	public ClaimOutProblem findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	/**
	 * Fills the items of the PageList it was given and returns that same object, so the caller's
	 * paging criteria and the results travel together.
	 */
	@Override
	public PageList<ClaimOutProblem> getByCondition(
	        PageList<ClaimOutProblem> pageList) {
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder().append("分页查询结果集，输入条件为：").append(pageList).toString());
		}
		List<ClaimOutProblem> record = dao.getByCondition(pageList);
		pageList.setItems(record);
		if(LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}
		return pageList;
	}
	
	/**
	 * Same flow as getByCondition, but rows come from dao.getByConditionStar.
	 */
	@Override
    public PageList<ClaimOutProblem> getByConditionStar(PageList<ClaimOutProblem> pageList) {
        if(LOG.isDebugEnabled()){
            LOG.debug(new StringBuilder().append("分页查询结果集，输入条件为：").append(pageList).toString());
        }
        List<ClaimOutProblem> record = dao.getByConditionStar(pageList);
        pageList.setItems(record);
        if(LOG.isDebugEnabled()){
            LOG.debug("查詢完成");
        }
        return pageList;
    }

	/**
	 * Throws when no row is affected, for example for an unknown problemId; otherwise returns the
	 * affected count.
	 */
	@Override
	public int updateState(Long problemId) {
		int count = dao.updateState(problemId);
		if(count<1){
			LOG.warn(new StringBuilder().append("该数据修改失败！").append(problemId).toString());
			throw new ServiceException("该数据修改失败！");
		}
		return count;
	}

	/**
	 * Unlike update, the affected row count is not checked here, so a missing row passes silently.
	 */
	@Override
	public void updateDealInfo(ClaimOutProblem entity) {
        if(LOG.isDebugEnabled()){
            LOG.debug(new StringBuilder().append("确认总单处理结论，输入条件为：").append(entity).toString());
        }
		dao.updateDealInfo(entity);
		if(LOG.isDebugEnabled()){
			LOG.debug("总单结论处理成功");
		}
	}

	/**
	 * Records an outsourcer push. judgeSave maps the outsourcer problemId to the local master id,
	 * or to null when the master is new. That id (save) becomes OUT_PROBLEM_ID for every sublist
	 * and message written afterwards. Sublists and their messages are written only when allOrApart
	 * is "1", but the master-level message is written in all cases. Any exception is printed and
	 * rethrown as ServiceException that carries only its message.
	 */
	@Override
	public boolean insertProBatch(OutProblem op) {
		try{
			//判断是否为第一次提问件
			Long save = dao.judgeSave(op.getProblemId());
			if(save!=null){//不是第一次该总问题件	能查到此件的id
				LOG.debug(new StringBuilder().append("外包商问题件推送更新开始,id:").append(save).toString());
				dao.updateOutProblemForOtherAsk(op);//原有总问题件更新总结论等信息
				LOG.debug("外包商问题件推送更新结束");
			}else{//第一次该总问题件	查不到此件的id
				LOG.debug("外包商问题件推送入库开始");
				op.setPushTo("0");
				dao.insertOutProblem(op);
				// Re-queried after the insert so that save holds the new local id. Without it,
				// save would stay null and the sublists below would be stored with no master id.
				save = dao.judgeSave(op.getProblemId());
				LOG.debug(new StringBuilder().append("外包商问题件总描述入库成功,id:").append(save).toString());
			}
			//明细入库或者更新
			LOG.debug("数据批量入库或者更新开始");
			// A null allOrApart throws NullPointerException here, and the catch below converts it
			// into ServiceException.
			if(op.getAllOrApart().equals("1")){//全保
				// Each row holds 14 values in placeholder order: one for the USING check, ten for
				// the INSERT VALUES, two for the UPDATE SET and one for the UPDATE WHERE. The kid
				// id fills CHECKID, OUT_ID and the WHERE clause. For kid id 88, an existing row
				// with OUT_ID 88 gets REMARK, MODIFY_DATE and a version bump, with state set to
				// '3'. Otherwise a new row is inserted with OUT_ID 88 and state '3'.
				List<List<Object>> data = new ArrayList<List<Object>>();
				List<ProblemKid> kids = Arrays.asList(op.getProblemList());
				for(int i=0;i<kids.size();i++){
					List<Object> deta = new ArrayList<>();
					deta.add(kids.get(i).getId());            //分问题件ID
					deta.add(kids.get(i).getRealName());      //姓名
					deta.add(op.getCreateDate());        //推送时间
					deta.add(kids.get(i).getCertiType());     //证件类型
					deta.add(kids.get(i).getCertiCode());     //证件号码
					deta.add(kids.get(i).getSingleCode());    //保单号
					deta.add(kids.get(i).getProblemDetails());//分问题件描述
					deta.add(save);                      		//总问题件id
					deta.add(op.getPushName());					//创建人
					deta.add(1);                          	//数据版本
					deta.add(kids.get(i).getId());        //outid(如分问题件id不为空则更新)
					deta.add(op.getPushName());			//更新人
					deta.add(op.getCreateDate());						//更新时间
					deta.add(kids.get(i).getId());	
					data.add(deta);
				}
				// NVL turns a null kid id into 0, so that row merges against OUT_ID 0 rather than
				// comparing with null.
				String sql ="MERGE INTO T_CLAIM_OUT_PROBLEM_SUBLIST T USING ( SELECT NVL(?,0) AS CHECKID FROM DUAL) TT ON (T.OUT_ID = TT.CHECKID)"
						+" WHEN NOT MATCHED THEN INSERT　(ID,NAME,CREATE_DATE,ID_TYPE,ID_NUMBER,SERIAL_CODE,PER_DETAIL,OUT_PROBLEM_ID,REMARK,DATA_VERSION,OUT_ID,STATE)"
						+" VALUES (S_CLAIM_OUT_PROBLEM_SUBLITE_ID.NEXTVAL,?,?,?,?,?,?,?,?,?,?,'3') WHEN MATCHED THEN UPDATE SET REMARK=?,MODIFY_DATE=?,DATA_VERSION=DATA_VERSION+1,STATE='3',DEAL_VERDICT=null WHERE OUT_ID = NVL(?,0)";
				LOG.debug("开启批处理");
				long t1=System.currentTimeMillis();
				explainFileDao.insertBatch(data,sql);
				long t2=System.currentTimeMillis();
				// Elapsed time is divided as integers, so 1999 ms is logged as 1 second and
				// anything under 1000 ms as 0.
				LOG.debug(new StringBuilder().append("批处理结束,耗时:").append((t2-t1)/1000).append("秒").toString());
				//添加消息表记录
				LOG.debug("消息表数据批量插入开始");
				// Each row holds 7 values: master id, creator, operate date, detail, an empty
				// verdict, create date, and the kid id used in the WHERE clause. The INSERT
				// selects from the sublist table by OUT_ID, so it must run after the MERGE above.
				// It inserts one message per matching sublist row and none when the kid id is
				// null.
				List<List<Object>> dat = new ArrayList<List<Object>>();
				List<ProblemKid> kis = Arrays.asList(op.getProblemList());
				for(int i=0;i<kis.size();i++){
					List<Object> det = new ArrayList<>();
					det.add(save);            //总问题件ID
					det.add(op.getPushName());       //创建人
					det.add(op.getCreateDate());        //推送时间
					det.add(kis.get(i).getProblemDetails());     //消息内容
					det.add("");         //回复结论
					det.add(op.getCreateDate());         //回复日期
					det.add(kis.get(i).getId());        //分问题件id
					
					dat.add(det);
				}
				String sq ="INSERT INTO T_CLAIM_OUT_PROBLEM_MESSAGE T(ID,OUT_PROBLEM_ID,OUT_PROBLEM_SUBLITE_ID,OPERATE_USER,OPERATE_DATE,MESSAGE_DETAIL,DEAL_VERDICT,REPLY_FLAG,STATE,CREATE_DATE)"
						+"  (SELECT T_CLAIM_OUT_PROBLEM_MESSAGE_ID.NEXTVAL,?,ID,?,?,?,?,'0','3',? FROM T_CLAIM_OUT_PROBLEM_SUBLIST A WHERE A.OUT_ID = ?)";
				LOG.debug("开启批处理");
				long ti1=System.currentTimeMillis();
				explainFileDao.insertBatch(dat,sq);
				long ti2=System.currentTimeMillis();
				LOG.debug(new StringBuilder().append("批处理结束,耗时:").append((ti2-ti1)/1000).append("秒").toString());
			}
			
			// This master-level message is written for every push, whether or not sublists were
			// processed above, and its text comes from the push's overall detail.
			ClaimOutProblemMessage message =new ClaimOutProblemMessage();
        	message.setOutProblemId(save);//总问题件id
        	message.setRemark(op.getPushName());//推送人
        	message.setCreateDate(op.getCreateDate());//推送时间
        	message.setCreateUser(op.getPushName());//推送人
        	message.setMessageDetail(op.getProDetail());//消息内容
        	message.setReplyFlag("0");
        	message.setState("3");
        	message.setOperateUser(op.getPushName());
        	message.setOperateDate(op.getCreateDate());
        	claimOutProblemMessageDao.create(message);
			return true;
		}catch(Exception e){
			e.printStackTrace();
			throw new ServiceException(e.getMessage());
		}
		
	}

	/**
	 * Records the outsourcer's handling result. Any judgeType value other than "0", including
	 * null, takes the per-person batch branch. That branch writes a reply message, updates each
	 * sublist, logs per-sublist replies, recomputes the master verdict and state, and finally
	 * updates the master through updateType. Type "0" writes the reply message and sets the master
	 * state directly. In both branches op.getProblemId() is used as the local master id.
	 */
	@Override
	public boolean updateProBatch(OutProblem op) {
		try{
			//判断是否为第一次提问件
			String type = dao.judgeType(op.getProblemId());
			if(!"0".equals(type)){//不是第一次该总问题件	能查到此件的id
				LOG.debug("数据批量更新开始");
				//向消息表插入回复信息
        		LOG.debug("更新信息表开始~");
        		ClaimOutProblemMessage message =new ClaimOutProblemMessage();
        		message.setOutProblemId(op.getProblemId());
        		message.setDealVerdict(op.getResult());
        		message.setCreateDate(op.getModifyDate());
				message.setOperateUser(op.getDealPerson());
				message.setOperateDate(op.getModifyDate());
				message.setMessageDetail(op.getDealOpinion());
				message.setReplyFlag("1");
				message.setState("");
				claimOutProblemMessageDao.create(message);
				LOG.debug("更新信息表完成~");
				// Each row holds 16 values in placeholder order. The two after MODIFY_USER feed
				// the CASE: a non-null dealPerson together with result "03" gives state '5', and
				// any other result gives '4'. Three copies of singleCode feed the DECODE pair, and
				// the last two values are the master id and the sublist ID.
				List<List<Object>> data = new ArrayList<List<Object>>();
				List<ProblemKid> kids = Arrays.asList(op.getProblemList());
				for(int i=0;i<kids.size();i++){
					List<Object> deta = new ArrayList<>();
					deta.add(kids.get(i).getResult());            	//结论
					deta.add(kids.get(i).getOpinion());      		//描述
					deta.add(op.getDealPerson());        			//处理人
					deta.add(op.getModifyDate());     				//处理时间
					deta.add(op.getModifyDate());    				//修改时间
					deta.add(op.getDealPerson());       //修改人
					deta.add(op.getDealPerson());//状态判断：处理人
					deta.add(kids.get(i).getResult());             	//状态判断：结论
					deta.add(kids.get(i).getRealName());      	//姓名
					deta.add(kids.get(i).getCertiType());     	//证件类型
					deta.add(kids.get(i).getCertiCode());        	//证件号码
					deta.add(kids.get(i).getSingleCode());        	//保单号
					deta.add(kids.get(i).getSingleCode());         	//序号是否为空
					deta.add(kids.get(i).getSingleCode());         	//序号是否为空
					deta.add(op.getProblemId());					//总问题件id
					deta.add(kids.get(i).getId());   					//分问题件id
					data.add(deta);
				}
				// DECODE makes the serial code optional. When singleCode is null, both sides
				// become '1' and SERIAL_CODE is not compared. When it is "P1", the row must have
				// SERIAL_CODE "P1".
				String sql ="UPDATE T_CLAIM_OUT_PROBLEM_SUBLIST T SET DEAL_VERDICT=?,DEAL_OPINION=?,DEAL_PERSON=?,DEAL_DATE=?,DATA_VERSION=DATA_VERSION+1,MODIFY_DATE=?,MODIFY_USER=?,STATE=CASE WHEN ? is not null and ? = '03' THEN '5' ELSE '4' END"
						+" WHERE　NAME = ? AND ID_TYPE = ? AND ID_NUMBER = ? AND DECODE(?,NULL,'1',T.SERIAL_CODE) = DECODE(?,NULL,'1',?)AND OUT_PROBLEM_ID = ? AND ID = ?";
				LOG.debug("开启批处理");
				long t1=System.currentTimeMillis();
				explainFileDao.insertBatch(data,sql);
				long t2=System.currentTimeMillis();
				LOG.debug(new StringBuilder().append("批处理结束,耗时:").append((t2-t1)/1000).append("秒").toString());
				//添加消息表记录
				LOG.debug("消息表数据批量插入开始");
				// Copies STATE from the sublist row it selects by ID, so this insert has to follow
				// the UPDATE above for the message to record the new '4' or '5'.
				List<List<Object>> dat = new ArrayList<List<Object>>();
				List<ProblemKid> kis = Arrays.asList(op.getProblemList());
				for(int i=0;i<kis.size();i++){
					List<Object> det = new ArrayList<>();
					det.add(op.getProblemId());					//总问题件ID
					det.add(op.getDealPerson());       					//创建人
					det.add(op.getModifyDate());        				//推送时间
					det.add(kis.get(i).getOpinion());     				//消息内容
					det.add(kis.get(i).getResult());         			//回复结论
					det.add(op.getModifyDate());         				//回复日期
					det.add(kis.get(i).getId());        				//分问题件id
					dat.add(det);
				}
				String sq ="INSERT INTO T_CLAIM_OUT_PROBLEM_MESSAGE T(ID,OUT_PROBLEM_ID,OUT_PROBLEM_SUBLITE_ID,OPERATE_USER,OPERATE_DATE,MESSAGE_DETAIL,DEAL_VERDICT,STATE,REPLY_FLAG,CREATE_DATE)"
						+"  (SELECT T_CLAIM_OUT_PROBLEM_MESSAGE_ID.NEXTVAL,?,ID,?,?,?,?,STATE,'1',? FROM T_CLAIM_OUT_PROBLEM_SUBLIST A WHERE A.ID = ?)";
				LOG.debug("开启批处理");
				long ti1=System.currentTimeMillis();
				explainFileDao.insertBatch(dat,sq);
				long ti2=System.currentTimeMillis();
				LOG.debug(new StringBuilder().append("批处理结束,耗时:").append((ti2-ti1)/1000).append("秒").toString());
				//根据事故者的处理结论更新总结论
				LOG.debug("根据事故者的处理结论更新总结论开始");
				// The returned count is only logged. updateOutProblemDealing then runs
				// unconditionally.
				Integer de = dao.updateDealVerdict(op.getProblemId());
				LOG.debug(new StringBuilder().append("根据事故者的处理结论更新总结论结束,de:").append(de).toString());
				LOG.debug("更新总状态开始");
				dao.updateOutProblemDealing(op.getProblemId());//更新总单状态
				LOG.debug("更新总状态结束");
				//将处理结论、处理日期、处理人、处理意见入库
				op.setProblemFrom(null);
				op.setPushTo(null);
				op.setSerialNumber(null);
				op.setmId(op.getProblemId());
				op.setProblemId(null);
				op.setDealDate(op.getModifyDate());
				dao.updateType(op);
				return true;
			}else{
				LOG.debug("更新信息表开始~");
        		ClaimOutProblemMessage message =new ClaimOutProblemMessage();
        		message.setOutProblemId(op.getProblemId());
        		message.setDealVerdict(op.getResult());
        		message.setCreateDate(op.getModifyDate());
				message.setOperateUser(op.getDealPerson());
				message.setOperateDate(op.getModifyDate());
				message.setMessageDetail(op.getDealOpinion());
				message.setReplyFlag("1");
				message.setState("");
				claimOutProblemMessageDao.create(message);
				LOG.debug("更新信息表完成~");
				//将处理结论、处理日期、处理状态、处理人及意见入库
				LOG.debug("更新为待确认");
				// A fresh OutProblem is built so that only these fields reach updateType. Result
				// "03" gives state "5", and any other value, including null, gives "4".
				OutProblem problem = new OutProblem();
				if("03".equals(op.getResult())){
					problem.setState("5");
				}else{
					problem.setDealDate(op.getModifyDate());
					problem.setState("4");
				}
				// The single result value is copied into result, notokVerdict and queryVerdict
				// alike, and dealDate is assigned for both outcomes.
				problem.setResult(op.getResult());
				problem.setResult(op.getResult());
				problem.setNotokVerdict(op.getResult());
				problem.setQueryVerdict(op.getResult());
				problem.setDealDate(op.getModifyDate());
				problem.setDealPerson(op.getDealPerson());
				problem.setDealOpinion(op.getDealOpinion());
				problem.setmId(op.getProblemId());
				dao.updateType(problem);
				return true;
			}
			
		}catch(Exception e){
			e.printStackTrace();
			throw new ServiceException(e.getMessage());
		}
		
	}

	/**
	 * Records the outsourcer's confirmation. Only judgeTypeOut "1" updates sublists in bulk and
	 * then calls updateOutProblemIfDone. Every other value updates the master directly to state
	 * "7". Afterwards judgeAllDone is checked for both paths and, when true, sets state "7" and
	 * the modify date on the master again.
	 */
	@Override
	public boolean confirmProBatch(OutProblem op) {
		try{
			//判断是否为第一次提问件
			String type = dao.judgeTypeOut(op.getProblemId());
			if("1".equals(type)){//不是第一次该总问题件	能查到此件的id
				LOG.debug("数据批量更新开始");
				// Each row holds 9 values: modify date, modifier, name, id type, id number, three
				// copies of singleCode for the DECODE pair, and the kid id. The kid id is matched
				// against OUT_ID, not the local ID used in updateProBatch.
				List<List<Object>> data = new ArrayList<List<Object>>();
				List<ProblemKid> kids = Arrays.asList(op.getProblemList());
				for(int i=0;i<kids.size();i++){
					List<Object> deta = new ArrayList<>();
					deta.add(op.getModifyDate());        			//确认时间
					deta.add(op.getDealPerson());     				//修改人
					deta.add(kids.get(i).getRealName());      		//姓名
					deta.add(kids.get(i).getCertiType());     		//证件类型
					deta.add(kids.get(i).getCertiCode());        	//证件号码
					deta.add(kids.get(i).getSingleCode());         	//保单号
					deta.add(kids.get(i).getSingleCode());         	//序号是否为空
					deta.add(kids.get(i).getSingleCode());         	//序号是否为空
					deta.add(kids.get(i).getId());   				//分问题件id
					data.add(deta);
				}
				String sql ="UPDATE T_CLAIM_OUT_PROBLEM_SUBLIST T SET DATA_VERSION = DATA_VERSION+1,MODIFY_DATE=?,MODIFY_USER=?,STATE='7' "
						+" WHERE　NAME = ? AND ID_TYPE = ? AND ID_NUMBER = ? AND DECODE(?,NULL,'1',T.SERIAL_CODE) = DECODE(?,NULL,'1',?) AND OUT_ID = ?";
				LOG.debug("开启批处理");
				long t1=System.currentTimeMillis();
				explainFileDao.insertBatch(data,sql);
				long t2=System.currentTimeMillis();
				LOG.debug(new StringBuilder().append("批处理结束,耗时:").append((t2-t1)/1000).append("秒").toString());
				
				//判断该批次是否全部处理完成，完成则更新总单状态
				LOG.debug("开始判断是否更新总表");
				// op is passed in whole; the shown code does not set its state before this call.
				dao.updateOutProblemIfDone(op);
				LOG.debug("更新总表判断及更新完成");
			}else{//自填
				OutProblem problem = new OutProblem();
				problem.setState("7");
				problem.setDealDate(op.getModifyDate());
				problem.setConfirmPerson(op.getConfirmPerson());
				problem.setModifyDate(op.getModifyDate());
				problem.setProblemId(op.getProblemId());
				dao.updateByOid(problem);
			}
			
			
			
			if(dao.judgeAllDone(op.getProblemId())){
				 OutProblem problem = new OutProblem();
				 problem.setState("7");
	    		 problem.setModifyDate(op.getModifyDate());
	    		 problem.setProblemId(op.getProblemId());
	    		 dao.updateByOid(problem);
			}
			return true;
		}catch(Exception e){
			e.printStackTrace();
			throw new ServiceException(e.getMessage());
		}
		
	}

	/**
	 * Packs the id and querySql under the keys "id" and "value", which the DAO mapping must read
	 * by exactly those names.
	 */
	@Override
	public ClaimOutProblem queryClaimOutProblemList(long id, String querySql) {
		Map<Object, Object> map = new HashMap<Object, Object>();
		map.put("id", id);
		map.put("value", querySql);
		ClaimOutProblem result = dao.queryClaimOutProblemList(map);
		return result;
	}

	/**
	 * Looks up the company name for the given problem through claimOutProblemDao.
	 */
	@Override
    public String queryCompanyName(ClaimOutProblem entity) {
        return claimOutProblemDao.getCompanyName(entity);
    }

    /**
     * Looks up the batch code for the given problem through claimOutProblemDao.
     */
    @Override
    public ClaimOutProblem queryBatchCode(ClaimOutProblem entity) {
        return claimOutProblemDao.getBatchCode(entity);
    }

    /**
     * Same paging pattern as getByCondition, with rows from the sublist DAO.
     */
    @Override
    public PageList<ClaimOutProblemSublist> queryOutProAccidentsMsg(
    		PageList<ClaimOutProblemSublist> pageList) {
    	if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder().append("分页查询结果集，输入条件为：").append(pageList).toString());
		}
		List<ClaimOutProblemSublist> record = claimOutProblemSublistDao.queryOutProAccidentsMsg(pageList);
		pageList.setItems(record);
		if(LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}
		return pageList;
    }

    /**
     * Same stale-row check as update, without returning the entity.
     */
    @Override
    public void updatePushAgainMsg(ClaimOutProblem outProblem) {
    	int count = dao.update(outProblem);
		if(count<1){
			LOG.warn(new StringBuilder().append("该数据已经被其他用户更改，请重新载入数据后再修改！").append(outProblem.toString()).toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
    }

	/**
	 * Both newProblem and problemStart use a non-null result from this lookup to choose between
	 * update and add.
	 */
	@Override
	public ClaimOutProblem getEntity(Long id) {
		return dao.getEntity(id);
	}

	/**
	 * 编辑事故者
	 */
	@Override
	public ClaimOutProblemSublist editAccidents(User user, ClaimOutProblemSublist[] sublists,
			ClaimOutProblem problem, Timestamp now) {
		// A single object is refilled for each submitted row and handed to update or add in turn.
		// createUser and createDate set for a new row therefore stay on it for later rows. For
		// example, if row 1 is new and row 2 has an id, update receives row 1's creator. The
		// returned object holds the last row's values.
		ClaimOutProblemSublist sublist = new ClaimOutProblemSublist();
		// Every element of the submitted array is handled in order, including the last one.
		for (int i = 0; i < sublists.length; i++) {
			// Only empty strings abort here; null fields pass through. When null is returned the
			// caller rolls back the rows already saved before a blank one.
			if (
				"".equals(sublists[i].getName()) || 
				"".equals(sublists[i].getIdNumber()) || 
				"".equals(sublists[i].getIdType()) || 
				"".equals(sublists[i].getPerDetail())
			) {
				return null;
			}
			sublist.setId(sublists[i].getId());
			sublist.setOutProblemId(problem.getId());
			sublist.setName(sublists[i].getName());
			sublist.setSerialCode(sublists[i].getSerialCode());
			sublist.setIdType(sublists[i].getIdType());
			sublist.setIdNumber(sublists[i].getIdNumber());
			sublist.setPerDetail(sublists[i].getPerDetail());
			sublist.setModifyDate(now);
			sublist.setState("0");
			sublist.setModifyUser(user.getUserName());
			// Replaces the now value set just above, so the stored modify time is the moment each
			// row is saved.
			sublist.setModifyDate(new Timestamp(System.currentTimeMillis()));
			// A non-null, non-empty id routes the row to update. Otherwise creator fields are
			// stamped and the row is added.
			if(sublists[i].getId() != null && !"".equals(sublists[i].getId())){
				sublistService.update(sublist);
			}else{
				sublist.setCreateUser(user.getUserId().toString());
				sublist.setCreateDate(new Timestamp(System.currentTimeMillis()));
				sublistService.add(sublist);
			}
		}
		return sublist;
	}

	@Override
	public void sublistAdd(User user, ClaimOutProblem problem,
			ClaimOutProblemSublist[] sublists) {
		// An empty array saves nothing and raises no error.
		if(sublists.length>0){
			// The fixed-size list from Arrays.asList would throw on remove, so the rows are copied
			// into an ArrayList first.
			List<ClaimOutProblemSublist> asList = Arrays.asList(sublists);
			List<ClaimOutProblemSublist> arrayList =new ArrayList<ClaimOutProblemSublist>();
			arrayList.addAll(asList);
			//从末尾去掉空行，遇到有内容的行即停止
			for(int i=(arrayList.size()-1);i>=0;i--){
				// A row counts as filled when any of its five fields is non-null and non-empty.
				// The loop stops at the first filled row from the end, so only trailing blanks are
				// dropped. For rows [A, blank, B, blank], the last blank goes, B stops the loop,
				// and the middle blank remains and fails the check below.
				if((!"".equals(arrayList.get(i).getName())&&arrayList.get(i).getName()!=null||
						!"".equals(arrayList.get(i).getIdNumber())&&arrayList.get(i).getIdNumber()!=null||
						!"".equals(arrayList.get(i).getIdType())&&arrayList.get(i).getIdType()!=null||
						!"".equals(arrayList.get(i).getPerDetail())&&arrayList.get(i).getPerDetail()!=null||
						!"".equals(arrayList.get(i).getSerialCode())&&arrayList.get(i).getSerialCode()!=null)
						){
					if(!"".equals(arrayList.get(i).getName())||arrayList.get(i).getName()==null||
							!"".equals(arrayList.get(i).getIdNumber())||arrayList.get(i).getIdNumber()==null||
							!"".equals(arrayList.get(i).getIdType())||arrayList.get(i).getIdType()==null||
							!"".equals(arrayList.get(i).getPerDetail())||arrayList.get(i).getPerDetail()==null||
							!"".equals(arrayList.get(i).getSerialCode())||arrayList.get(i).getSerialCode()==null
							){
						break;
					}
				}else{
					arrayList.remove(i);
				}
	        }
			sublists =  arrayList.toArray(new ClaimOutProblemSublist[arrayList.size()]);
			// One object is reused for every row, so each loop pass must set every field that
			// update or add relies on.
			ClaimOutProblemSublist sublist = new ClaimOutProblemSublist();
			for (ClaimOutProblemSublist sli : sublists) {
				// After trimming, any remaining row missing name, id number, id type or detail
				// aborts with this error; the transaction undoes the rows saved earlier in the loop.
				if(
					"".equals(sli.getName()) || 
					(sli.getName()) == null || 
					"".equals(sli.getIdNumber()) || 
					(sli.getIdNumber()) == null || 
					"".equals(sli.getIdType()) || 
					(sli.getIdType()) == null || 
					"".equals(sli.getPerDetail()) ||
					(sli.getPerDetail()) == null
				){
					throw new ServiceException("事故者信息不能为空！");
				}
				//设置问题件概要信息
				sublist.setOutProblemId(problem.getId());//问题件id
				sublist.setName(sli.getName());
				sublist.setSerialCode(sli.getSerialCode());
				sublist.setIdType(sli.getIdType());
				sublist.setIdNumber(sli.getIdNumber());
				sublist.setPerDetail(sli.getPerDetail());
				sublist.setState("0");
				// editable is copied only on this path; editAccidents does not set it.
				sublist.setEditable(sli.getEditable());
				//设置公共信息
				sublist.setCreateUser(user.getUserId().toString());
				sublist.setModifyUser(user.getUserName());
				sublist.setCreateDate(new Timestamp(System.currentTimeMillis()));
				sublist.setModifyDate(new Timestamp(System.currentTimeMillis()));
				LOG.debug(new StringBuilder().append("新增事故者问题件信息").append(sublist).toString());
				// Rows with an id are updated under that id, and rows without one are inserted.
				if(sli.getId() != null && !"".equals(sli.getId())){
					sublist.setId(sli.getId());
					sublistService.update(sublist);
				}else{
					sublist.setCreateUser(user.getUserId().toString());
					sublist.setCreateDate(new Timestamp(System.currentTimeMillis()));
					sublistService.add(sublist);
				}
			}
		}
	}

	/**
	 * Saves or creates the master, saves sublists when updated carries a JSON array, stamps the
	 * giveout user and time, and then pushes the assembled problem. The result is a JsonResult
	 * with code "001" when validation stops it, or a Map whose "ret" is "-2" on sublist failure,
	 * "0" when the push is rejected and "1" on success. Callers must handle both shapes.
	 */
	@Override
	public Object problemStart(HttpServletRequest request, ClaimOutProblem coutProm, String updated) {
		JsonResult transResult=JsonResult.build("000", "恭喜您，处理成功！");
		User user1 = UserSession.getUserInfo(request);
		
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		Timestamp now = new Timestamp(System.currentTimeMillis());
		// Copying outProblemId into id first means the non-JSON branch below tests the same key
		// for an existing row.
		coutProm.setId(coutProm.getOutProblemId());
        Long outProblemId;
        if(updated != null && !"".equals(updated)){
        	LOG.debug(new StringBuilder().append("新增总问题件信息").append(coutProm).toString());
        	if(coutProm.getOutProblemId() != null && this.getEntity(coutProm.getOutProblemId())!= null){
        		//设置修改信息
        		coutProm.setModifyUser(user1.getUserName());
        		coutProm.setModifyDate(now);
        		//执行修改
        		coutProm.setId(coutProm.getOutProblemId());
        		coutProm = this.update(coutProm);
        	}else{
        		coutProm.setOrgCode(user1.getOrganId());
        		coutProm.setCreateUser(user1.getUserName());
        		coutProm.setModifyUser(user1.getUserName());
        		coutProm.setCreateDate(now);
        		coutProm.setModifyDate(now);
        		coutProm.setDelFlag("0");
        		coutProm.setState("0");
        		//执新增
        		coutProm = this.add(coutProm);
        	}
        	// The master is reloaded after saving, so sublistAdd links rows to the stored record.
        	ClaimOutProblem outP = this.findByPrimaryKey(coutProm.getId());
           	//获取到页面的数据
    		JsonConfig config = new JsonConfig();
    		// createDate and modifyDate are left out of the JSON mapping because sublistAdd stamps
    		// them on the server.
    		config.setExcludes(new String[]{"createDate","modifyDate"}); 
    		JSONArray array = JSONArray.fromObject(updated, config);
    		ClaimOutProblemSublist[] sublists = (ClaimOutProblemSublist[]) JSONArray.toArray(array, ClaimOutProblemSublist.class);
    		//新增问题件概要信息
    		try {
				this.sublistAdd(user1,outP,sublists);
			} catch (Exception e) {
				e.printStackTrace();
				// Marks the current transaction for rollback so the master save above is undone,
				// while the caller still gets a map with "ret" "-2" and the error text. This needs
				// an active transaction; otherwise Spring's currentTransactionStatus throws.
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
				modelMap.put("ret", "-2");
				modelMap.put("info", e.getMessage());
				return modelMap;
			}
    		//查询总问题件Id
    		outProblemId = outP.getId(); 
        }else{
        	//先判断是否要更新
        	if(coutProm.getId() != null && this.getEntity(coutProm.getId()) != null){
        		//设置修改信息
        		coutProm.setModifyUser(user1.getUserName());
        		coutProm.setModifyDate(new Timestamp(System.currentTimeMillis()));
        		//执行修改
        		coutProm = this.update(coutProm);
    		}else{//不是更新
    			LOG.debug(new StringBuilder().append("新增信息").append(coutProm).toString());
    			coutProm.setOrgCode(user1.getOrganId());
            	coutProm.setCreateUser(user1.getUserName());
            	coutProm.setModifyUser(user1.getUserName());
            	coutProm.setCreateDate(new Timestamp(System.currentTimeMillis()));
            	coutProm.setModifyDate(new Timestamp(System.currentTimeMillis()));
            	coutProm.setDelFlag("0");
            	coutProm.setState("0");
            	coutProm = this.add(coutProm);
        	}
        	outProblemId = coutProm.getId(); 
        }
        //调用接口，从新推送
        LOG.debug("问题件发放推送接口开始");
        // The map is recreated here, so only the push outcome reaches the caller from this point
        // on.
        modelMap = new HashMap<Object, Object>();
		ClaimOutProblem outProblem = null;
		String errorMsg = "";
		if(LOG.isDebugEnabled()){
			LOG.debug("事故者问题件发放开始");
		}
		outProblem = this.findByPrimaryKey(outProblemId);
		//修改问题件发放人员和发放时间
		ClaimOutProblem coutp = new ClaimOutProblem();
		// Only the id, giveout user and time, deal date and the version just read are set, so
		// update changes just these columns. The state updates below send this version plus one: 3
		// is read here and 4 is sent there.
		coutp.setId(outProblem.getId());
		coutp.setGiveoutUser(user1.getUserName());
		coutp.setDataVersion(outProblem.getDataVersion());
		coutp.setGiveout_Date(new Timestamp(System.currentTimeMillis()));
		coutp.setDealDate(new Timestamp(System.currentTimeMillis()));
		LOG.debug(new StringBuilder().append("更新总问题件发放人员：").append(coutp).toString());
		this.update(coutp);
		
		//所有问题件概要  推送要用
		List<ClaimOutProblemSublist> problemSublist = sublistService.seachOutProblemId(outProblem.getId());
		
		OutProblem outprom = new OutProblem();
		// Sized to the sublist count; each slot is filled by the loop below before it is sent.
		ProblemKid[] kidList = new ProblemKid[problemSublist.size()];
		
		try {
			LOG.debug("封装问题件--发放接口");
			// A null belongId throws inside this try and reaches the caller as ServiceException
			// with the interface prefix.
			String trackCode = tpaService.seachOutCode(coutProm.getBelongId().toString(),"医保通问题件推送接口");
			if ((coutProm.getSerialNumber() == null) && ("".equals(coutProm.getSerialNumber()))
					|| (outProblem.getId() == null) && ("".equals(outProblem.getId()))
					|| (outProblem.getCompanyName() == null) && ("".equals(outProblem.getCompanyName()))
					|| (outProblem.getProDetaill() == null) && ("".equals(outProblem.getProDetaill()))
					|| (user1.getOrganId() == null) && ("".equals(user1.getOrganId()))
					) {
				transResult.setResultCode("001");
				errorMsg = "总问题件信息不能为空！";
				transResult.setResultInfo(errorMsg);
			    return transResult;
			}
			
			outprom.setSerialNumber(coutProm.getSerialNumber());//请求流水号
			// Both mId and problemId carry the local master id.
			outprom.setmId(outProblemId);//总问题件id
			outprom.setProblemId(outProblem.getId());
			outprom.setBatchCode(outProblem.getBatchCode());
			outprom.setAllOrApart(outProblem.getAllOrApart());//全保/分保
			outprom.setInsuredUnits(outProblem.getCompanyName());//投保单位
			outprom.setProDetail(outProblem.getProDetaill());//总问题件描述
			outprom.setPolicyCode(outProblem.getPolicyCode());//单位代码
			outprom.setOrganId(user1.getOrganId());//机构id
			outprom.setPushName(user1.getUserName());//推送人
			//判断事故者问题件数据是否为空
			for (int i = 0; i < problemSublist.size(); i++) {
				if (
					(problemSublist.get(i).getId() == null) && ("".equals(problemSublist.get(i).getId())) 
					|| (problemSublist.get(i).getName() == null) && ("".equals(problemSublist.get(i).getName()))
					|| (problemSublist.get(i).getIdType() == null) && ("".equals(problemSublist.get(i).getIdType()))
					|| (problemSublist.get(i).getIdNumber() == null) && ("".equals(problemSublist.get(i).getIdNumber()))
				) {
					transResult.setResultCode("001");
					errorMsg = "分问题件信息不能为空！";
					transResult.setResultInfo(errorMsg);
				    return transResult;
				}
				LOG.debug("封装事故者问题件--发放接口");
				//封装事故者信息
				ProblemKid kid = new ProblemKid();
				kid.setId(problemSublist.get(i).getId());
				kid.setSingleCode(problemSublist.get(i).getSerialCode());
				kid.setRealName(problemSublist.get(i).getName());
				kid.setCertiType(problemSublist.get(i).getIdType());
				kid.setCertiCode(problemSublist.get(i).getIdNumber());
				kid.setProblemDetails(problemSublist.get(i).getPerDetail());
				kidList[i] = kid;
			}
			outprom.setProblemList(kidList);
			LOG.debug(new StringBuilder().append("调用发放接口：").append(outprom).append(":").append(trackCode).toString());
			OutTrackResponseJson track = outSourceService.meProPush(outprom,trackCode);
			JsonResult result = track.getTxLifeResponse().getTransResult();
			// Any reply code other than "000" is treated as a rejection.
			if (!("000".equals(result.getResultCode()))) {
				// update state of problem
				ClaimOutProblem entity = new ClaimOutProblem();
				entity.setId(outProblem.getId());
				entity.setState("2");
				entity.setDataVersion(coutp.getDataVersion()+1);
				this.update(entity);
				Map<Object, Object> map1 = new HashMap<Object, Object>();
				map1.put("id", outProblem.getId());
				map1.put("errDesc", result.getResultInfo());
				claimOutProblemDao.updateErrDesc(map1);
				modelMap.put("ret", "0");
				return modelMap;
			} else {
				// update message of problem
				ClaimOutProblemMessage mess = new ClaimOutProblemMessage();
				// The master description is logged as a message only when it is non-empty. It is
				// then cleared on the master, so an unchanged description is not logged twice on a
				// later push.
				if (("".equals(outProblem.getProDetaill())) || (outProblem.getProDetaill() == null)) {
				} else {
					mess.setOutProblemId(outProblem.getId());
					mess.setOperateUser(outProblem.getModifyUser());
					mess.setOperateDate(new Timestamp(System.currentTimeMillis()));
					mess.setMessageDetail(outProblem.getProDetaill());
					mess.setCreateUser(outProblem.getCreateUser());
					mess.setCreateDate(outProblem.getCreateDate());
					mess.setReplyFlag("0");
					messageService.add(mess);
				}
				// modify state to sending
				ClaimOutProblem entity = new ClaimOutProblem();
				entity.setId(outProblem.getId());
				entity.setState("1");// 待回传
				entity.setProDetaill("");
				entity.setDataVersion(coutp.getDataVersion()+1);
				this.update(entity);
				LOG.debug(new StringBuilder().append("保存问题件问题描述，并更新问题件表问题描述为空").append(mess).append(":").append(entity).toString());
				// modify state of sub problem
				for (ClaimOutProblemSublist list : problemSublist) {
					mess = new ClaimOutProblemMessage();
					mess.setOutProblemId(outProblem.getId());
					mess.setOutProblemSubliteId(list.getId());
					mess.setOperateUser(list.getModifyUser());
					mess.setOperateDate(list.getModifyDate());
					mess.setMessageDetail(list.getPerDetail());
					mess.setCreateUser(list.getCreateUser());
					mess.setCreateDate(list.getCreateDate());
					mess.setReplyFlag("0");
					messageService.add(mess);
					ClaimOutProblemSublist subEntity = new ClaimOutProblemSublist();
					subEntity.setId(list.getId());
					subEntity.setPerDetail("");
					subEntity.setState("1");
					claimOutProblemSublistDao.update(subEntity);
					LOG.debug(new StringBuilder().append("保存事故者问题件问题描述，并更新事故者问题件表问题描述为空").append(mess).append(":").append(subEntity).toString());
				}
			}
		} catch (Exception e) {
			LOG.debug(e.getMessage());
			e.printStackTrace();
			throw new ServiceException(new StringBuilder().append("接口数据异常，请联系系统运维人员！").append(e.getMessage()).toString());
		}
		LOG.debug("问题件发放推送接口结束");
		modelMap.put("ret", "1");
		return modelMap;
	}

	/**
	 * Runs the same master save and optional sublist save as problemStart, without pushing
	 * anything. Unlike problemStart, a failure in sublistAdd is not caught here, so it propagates
	 * to the caller. Both paths return "ret" "0" and the reloaded master under "data".
	 */
	@Override
	public Object newProblem(HttpServletRequest request, ClaimOutProblem entity, String updated) {
		User user = UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		Timestamp now = new Timestamp(System.currentTimeMillis());
		if(updated != null && !"".equals(updated)){
			LOG.debug(new StringBuilder().append("新增总问题件信息").append(entity).toString());
			if(entity.getOutProblemId() != null && this.getEntity(entity.getOutProblemId())!= null){
        		//设置修改信息
        		entity.setModifyUser(user.getUserName());
        		entity.setModifyDate(now);
        		//执行修改
        		entity.setId(entity.getOutProblemId());
        		entity = this.update(entity);
        	}else{
        		entity.setOrgCode(user.getOrganId());
        		entity.setCreateUser(user.getUserName());
        		entity.setModifyUser(user.getUserName());
        		entity.setCreateDate(now);
        		entity.setModifyDate(now);
        		entity.setDelFlag("0");
        		entity.setState("0");
        		//执新增
        		entity = this.add(entity);
        	}
			ClaimOutProblem problem = this.findByPrimaryKey(entity.getId());
           	//获取到页面的数据
    		JsonConfig config = new JsonConfig();
    		config.setExcludes(new String[]{"createDate","modifyDate"}); 
    		JSONArray array = JSONArray.fromObject(updated, config);
    		ClaimOutProblemSublist[] sublists = (ClaimOutProblemSublist[]) JSONArray.toArray(array, ClaimOutProblemSublist.class);
    		//新增问题件概要信息
    		this.sublistAdd(user,problem,sublists);
    		//获取新增任务ID
    		modelMap.put("ret", "0");
    		modelMap.put("data", problem);
    		return modelMap;
		}else{
			//先判断是否要更新
			if(entity.getId() != null && this.getEntity(entity.getId()) != null){
        		//设置修改信息
				entity.setModifyUser(user.getUserName());
				entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
        		//执行修改
				entity = this.update(entity);
			}else{//不是更新
				LOG.debug(new StringBuilder().append("新增信息").append(entity).toString());
				entity.setOrgCode(user.getOrganId());
				entity.setCreateUser(user.getUserName());
				entity.setModifyUser(user.getUserName());
				entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
				entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
				entity.setDelFlag("0");
				entity.setState("0");
				entity = this.add(entity);
			}
			ClaimOutProblem problem = this.findByPrimaryKey(entity.getId());
			modelMap.put("ret", "0");
    		modelMap.put("data", problem);
    		return modelMap;
		}
	}

	/**
	 * A non-null updated value, even an empty string, takes the sublist path. That path updates
	 * the master, saves rows through editAccidents, and on a blank row marks the transaction for
	 * rollback and returns "ret" "-1". The success map carries the entity under "date" and the
	 * last sublist under "data". The other path saves only master handling fields.
	 */
	@Override
	public Object beforeSendUpdate(HttpServletRequest request, ClaimOutProblem entity, Long id, String updated) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		if(updated != null){
			LOG.debug(new StringBuilder().append("更新信息").append(entity).toString());
			if(entity.getId() == null){
				entity.setId(id);
			}
			Timestamp now = new Timestamp(System.currentTimeMillis());
			User user = UserSession.getUserInfo(request);
			entity.setModifyUser(user.getUserName());
			entity.setModifyDate(now);
			this.update(entity);
			ClaimOutProblem problem = this.findByPrimaryKey(entity.getId());
			// No JsonConfig is used here, so createDate and modifyDate are mapped from the JSON as
			// well, unlike in newProblem and problemStart.
			JSONArray array = JSONArray.fromObject(updated);
    		ClaimOutProblemSublist[] sublists = (ClaimOutProblemSublist[]) JSONArray.toArray(array, ClaimOutProblemSublist.class);
    		ClaimOutProblemSublist editAccidents = this.editAccidents(user,sublists,
    				problem,now);
    		// The returned entity carries the version sent plus one, for example 5 becomes 6, so
    		// the client can save again without reloading.
    		entity.setDataVersion(entity.getDataVersion()+1);
    		if(editAccidents == null){
    			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
		 		modelMap.put("ret", "-1");
        		modelMap.put("data", "事故者信息不能为空！");
        		return modelMap;
    		}
    		modelMap.put("ret", "0");
    		modelMap.put("date", entity);
    		modelMap.put("data", editAccidents);
    		return modelMap;
		}else{
			LOG.debug(new StringBuilder().append("更新信息").append(entity).toString());
			if(entity.getId() == null){
				entity.setId(id);
			}
			User user = UserSession.getUserInfo(request);
			//第一次处理总问题件
			if(entity.getDealOpinion() != null && !"".equals(entity.getDealOpinion()) && !"0".equals(entity.getBelongId())){
				entity.setDealPerson(user.getUserName());
				entity.setDealDate(new Timestamp(System.currentTimeMillis()));
			}
			// dealVerdict is overwritten from notokVerdict on every save through this path, even
			// when notokVerdict is null.
			entity.setDealVerdict(entity.getNotokVerdict());
			entity.setModifyUser(user.getUserName());
			entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
			this.update(entity);
			entity.setDataVersion(entity.getDataVersion()+1);
			modelMap.put("ret", "0");
    		modelMap.put("data", entity);
    		return modelMap;
		}
	}
	
	/**
	 * Looks up accident-person details from the sublist table through the sublist DAO.
	 */
	@Override
    public ClaimOutProblemSublist getAccidentsInfo(ClaimOutProblemSublist entity) {
		return claimOutProblemSublistDao.selectAccidentsInfo(entity);
    }

	/**
	 * Overload chosen by argument type; it reads ClaimAccidentsInfo through the problem DAO
	 * instead.
	 */
	@Override
	public ClaimAccidentsInfo getAccidentsInfo(ClaimAccidentsInfo entity) {
		return claimOutProblemDao.selectAccidentsInfo(entity);
	}
}
