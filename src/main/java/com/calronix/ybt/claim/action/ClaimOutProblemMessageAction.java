/*
 * Serves HTTP endpoints for messages attached to outsourced problem cases: plain add, update,
 * delete, lookup and paged query of message rows, plus workflow endpoints that change the parent
 * ClaimOutProblem row. The workflow endpoints load the stored case and build an OutProblem packet
 * with objectTransfrm. They look up the partner's interface code through TpaService, send the
 * packet through OutSourceService and record the outcome on the case via ClaimOutProblemService.
 * On success they can also log a message row via saveMessage. A stored sponsorId of "0" decides
 * which direction a case travels. Every JSON reply is a map whose "ret" is "0" for success or "-1"
 * for failure.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.claim.entity.ClaimOutProblem;
import com.calronix.ybt.claim.entity.ClaimOutProblemMessage;
import com.calronix.ybt.claim.service.ClaimOutProblemMessageService;
import com.calronix.ybt.claim.service.ClaimOutProblemService;
import com.calronix.ybt.claim.service.OutSourceService;
import com.calronix.ybt.claim.service.TpaService;
import com.calronix.ybt.claim.until.interfaceEntity.OutTrackResponseJson;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutProblem;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/ClaimOutProblemMessageAction")
public class ClaimOutProblemMessageAction extends BaseAction {

	private Log LOG = LogFactory.getLog(ClaimOutProblemMessageAction.class);

	/**
	 * Persists the ClaimOutProblemMessage rows themselves, while copService below writes the
	 * parent case rows that the workflow endpoints change.
	 */
	@Autowired
	private ClaimOutProblemMessageService service;
	
	//外包问题件总表
	@Autowired
	private ClaimOutProblemService copService;
	
	
	//外包公司信息表
	@Autowired
	private TpaService tpaService;
	
	//外包接口类
	@Autowired
	private OutSourceService outSourceService;

	@RequestMapping("add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request,
			HttpServletResponse response, ClaimOutProblemMessage entity) {
		// Stamps create and modify audit fields with the session user's id and the current time,
		// and always starts a new message with replyFlag "0". The reply carries whatever
		// service.add returns, not the bound request object.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息" + entity);
		User user = UserSession.getUserInfo(request);
		entity.setCreateUser(user.getUserId().toString());
		entity.setModifyUser(user.getUserId().toString());
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setReplyFlag("0");
		entity = this.service.add(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	
	
	@RequestMapping("addAllMessageInfo")
	@ResponseBody
	public Object addAllMessageInfo(HttpSession session,
			HttpServletRequest request, HttpServletResponse response,
			ClaimOutProblemMessage message, ClaimOutProblem entity) {
		// Writes the message text onto the case itself rather than storing a message row, then
		// reloads the case so the reply shows the stored row instead of the partially bound
		// request entity.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		User user = UserSession.getUserInfo(request);
		LOG.debug("新增信息" + message);
		entity.setModifyUser(user.getUserId().toString());
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setId(message.getOutProblemId());
		// Uses the sponsorId bound from the request, not the stored one, so that parameter must be
		// sent or toString throws a NullPointerException. Sponsor "0" stores the text as the
		// problem detail, and any other value stores it as the handling opinion.
		if("0".equals(entity.getSponsorId().toString())){//判断谁是发起方
			entity.setProDetaill(message.getMessageDetail());//发起给接收
		}else{
			entity.setDealOpinion(message.getMessageDetail());//接收给发起
		}
		copService.updatePushAgainMsg(entity);
		
		ClaimOutProblem outProblem = this.copService.findByPrimaryKey(message.getOutProblemId());
		modelMap.put("ret", "0");
		modelMap.put("data", outProblem);
		return modelMap;
	}
	
	//外包确认结论
	@RequestMapping("pushMessageInfo")
	@ResponseBody
	public Object pushMessageInfo(HttpSession session,
			HttpServletRequest request, HttpServletResponse response,
			ClaimOutProblemMessage message,ClaimOutProblem entity) {
		// Closes the handling step by copying the verdict and operator of the newest message for
		// this case onto the case and setting state "2". The reply echoes the request message, not
		// the updated case.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("确认结论信息" + message);
		User user = UserSession.getUserInfo(request);
		
		//根据消息表中外包问题件编号查询最新消息
		Map<Object, Object> map = new HashMap<Object, Object>();
		map.put("outProblemId", message.getOutProblemId());
		map.put("outProblemSubliteId", null);
		// A null outProblemSubliteId is passed explicitly so the lookup is not narrowed to a
		// sub-item. If no message exists, mess is null and the next lines throw.
		ClaimOutProblemMessage mess = this.service.seachMessageRownum(map);
		
		entity.setId(message.getOutProblemId());
		entity.setDealVerdict(mess.getDealVerdict());
		entity.setDealPerson(mess.getOperateUser());
		entity.setState("2");
		entity.setModifyUser(user.getUserId().toString());
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		
		copService.updateDealInfo(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", message);
		return modelMap;
	}

	
	//外包发起二次发起  
	@RequestMapping("pushAgainDisposeMsg")
	@ResponseBody
	public Object pushAgainDisposeMsg(HttpSession session,
			HttpServletRequest request, HttpServletResponse response,
			ClaimOutProblemMessage message,ClaimOutProblem entity) {
		// Resends a case to the partner. Which interface is called depends on the stored case's
		// sponsorId, read from the database row, while the fields to persist are collected on the
		// request-bound entity.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		User user = UserSession.getUserInfo(request);
		LOG.debug("将要发送的数据为："+message);
		LOG.debug(entity);
		
		//根据主键查询问题件对象。
		LOG.debug("根据主键查询问题件信息!id为："+message.getOutProblemId());
		ClaimOutProblem outProblem = this.copService.findByPrimaryKey(message.getOutProblemId());
		

		// Unlike add and update, modifyUser here receives the user's real name rather than the
		// user id.
		entity.setModifyUser(user.getRealName());
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setId(message.getOutProblemId());
		try {
			// A stored sponsorId of "0" means this side started the case, so the push interface is
			// called with a mark "0" packet. Any other value means this side is the receiver and
			// answers through the handling interface with a mark "1" packet.
			if(!("").equals(outProblem.getSponsorId().toString())&&("0").equals(outProblem.getSponsorId().toString())){//接口为发起接口
				LOG.debug("医保通为发起方！调用发起接口！");
				//转报文
				OutProblem transfrm = this.objectTransfrm(outProblem, "0");//解析问题件信息  接口号1
				
				//外包问题件推送接口号。从外包公司信息表中查询
				LOG.debug("查询问题件推送接口号");
				String tpaId="";
				// The partner id is belongId when the sponsor is "0" and the sponsorId itself
				// otherwise. The same rule is repeated in the receiver branch and in
				// concludedProblemCase.
				if(("0").equals(outProblem.getSponsorId().toString())){
					tpaId=outProblem.getBelongId().toString();
				}else{
					tpaId=outProblem.getSponsorId().toString();
				}
				// The transaction code is looked up by partner id together with a fixed interface
				// name, so each partner can expose its own code for the same operation.
				String transCode = tpaService.seachOutCode(tpaId,"医保通问题件推送接口");
				LOG.debug("调用问题件推送接口，流水号为： "+outProblem.getSerialNumber());
				OutTrackResponseJson pushBack = outSourceService.meProPush(transfrm, transCode);
				// Only the exact code "000" counts as success. An empty code or any other value
				// falls into the failure branch, and a response missing txLifeResponse or
				// transResult throws into the catch block.
				String code = pushBack.getTxLifeResponse().getTransResult().getResultCode();
				
				//根据反馈结果修改状态，如果返回正确则改为待处理。
				//返回失败则改为接口失败。
				if((!("").equals(code))&& "000".equals(code)){//返回码为000
					modelMap.put("ret", "0");
					//保存发起信息
					entity.setProDetaill(message.getMessageDetail());
					//状态更改为待处理，清空原结论
					entity.setDealVerdict("");
					entity.setQueryVerdict("");
					entity.setDealPerson("");
					entity.setDealDate(new Timestamp(System.currentTimeMillis()));
					entity.setState("3");
					
					//保存问题件信息至消息表。
					LOG.debug("保存问题件总详情描述至消息表！");
					// saveMessage must run before the detail is blanked below, because for sponsor
					// "0" it copies entity.getProDetaill() into the message detail.
					message = this.saveMessage(request,message,entity);
					
					LOG.debug("二次发起，将问题件结论清空，状态改为待处理！id为："+message.getOutProblemId());
					// After the text has been saved to the message row, proDetaill and dealOpinion
					// are blanked before the case update, so the case row does not keep that text.
					entity.setProDetaill("");
					entity.setDealOpinion("");
					copService.update(entity);
				}else{//返回码不为000，失败
					// Failure keeps the partner's resultInfo both on the case, as failReason, and
					// in the reply data, so the caller sees the same reason that is stored.
					entity.setState("6");
					entity.setFailReason(pushBack.getTxLifeResponse().getTransResult().getResultInfo());//记载失败原因
					//处理后，更新到状态表。
					copService.update(entity);
					modelMap.put("ret", "-1");
					modelMap.put("data", pushBack.getTxLifeResponse().getTransResult().getResultInfo());
				}
			}else{//为接收方
				LOG.debug("医保通为接收方！调用处理接口！");
				// These assignments change only the loaded copy used to build the outgoing packet.
				// What is saved comes from entity, which receives the same verdict, opinion and
				// person further down.
				outProblem.setDealVerdict(entity.getDealVerdict());
				outProblem.setDealOpinion(message.getMessageDetail());
				outProblem.setDealPerson(user.getRealName());
				OutProblem transfrm = this.objectTransfrm(outProblem, "1");//解析问题件信息  接口号2
				
				//外包问题件处理接口号。从外包公司信息表中查询
				LOG.debug("查询问题件处理接口号");
				String tpaId="";
				if((!("").equals(outProblem.getSponsorId().toString()))&&("0").equals(outProblem.getSponsorId().toString())){
					tpaId=outProblem.getBelongId().toString();
				}else{
					tpaId=outProblem.getSponsorId().toString();
				}
				String transCode = tpaService.seachOutCode(tpaId,"外包问题件处理接口");
				LOG.debug("调用问题件处理接口，流水号为： "+outProblem.getSerialNumber());
				OutTrackResponseJson pushBack = outSourceService.outDeaPush(transfrm, transCode);
				String code = pushBack.getTxLifeResponse().getTransResult().getResultCode();
				
				//根据反馈结果修改状态，如果返回正确则按结论改为待处理或待跟踪。
				//返回失败则改为接口失败。
				if((!("").equals(code))&& "000".equals(code)){//返回码为000
					modelMap.put("ret", "0");
					//根据结论更改状态为待处理或待跟踪
					if("03".equals(entity.getDealVerdict())){
						entity.setDealVerdict("03");
						entity.setQueryVerdict("03");
						entity.setNotokVerdict("03");
						entity.setState("3");//待处理
					}else{
						entity.setDealVerdict(entity.getDealVerdict());
						entity.setQueryVerdict(entity.getDealVerdict());
						entity.setNotokVerdict(entity.getDealVerdict());
						entity.setState("4");//待跟踪
					}
					entity.setDealPerson(user.getRealName());
					entity.setDealDate(new Timestamp(System.currentTimeMillis()));
					// The opinion is set here so saveMessage picks it up as the message detail
					// when the bound sponsorId is not 0. It is then blanked before the case is
					// updated.
					entity.setDealOpinion(message.getMessageDetail());
					
					//保存问题件信息至消息表。
					LOG.debug("保存问题件处理意见至消息表！");
					message = this.saveMessage(request,message,entity);
					entity.setDealOpinion("");
					//生成消息数据后置空处理意见。
					LOG.debug("更新问题件结论以及状态！id为："+message.getOutProblemId());
					copService.update(entity);
				}else{//返回码不为000，失败
					entity.setState("6");
					entity.setFailReason(pushBack.getTxLifeResponse().getTransResult().getResultInfo());//记载失败原因
					//处理后，更新到状态表。
					copService.update(entity);
					modelMap.put("ret", "-1");
					modelMap.put("data", pushBack.getTxLifeResponse().getTransResult().getResultInfo());
				}
			}
		} catch (Exception e) {
			// Any exception, including null lookups and errors from the remote call, marks the
			// case state "6". The stored reason is e.toString() cut to its first 2000 characters,
			// so a 2500-character text keeps characters 0 to 1999. If the update in this block
			// itself throws, the exception leaves the method.
			entity.setState("6");
			if((e.toString()).length()>2000){
				entity.setFailReason((e.toString()).substring(0, 2000));//记载失败原因
			}else{
				entity.setFailReason((e.toString()));//记载失败原因
			}
			//处理后，更新到状态表。
			copService.update(entity);
			modelMap.put("ret", "-1");
			modelMap.put("data", "程序发生异常，请联系运维人员！");
		}
		return modelMap;
	}	
	//外包确认问题件并结束
	@RequestMapping("concludedProblemCase")
	@ResponseBody
	public Object concludedProblemCase(HttpSession session,
			HttpServletRequest request, HttpServletResponse response,
			ClaimOutProblemMessage message,ClaimOutProblem entity) {
		// Sends the mark "2" confirmation packet for the stored case. A "000" reply sets state
		// "7", and any other reply or exception sets state "6" with a reason. If the case is not
		// found, building the packet throws inside the try, so the catch block handles it.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		User user = UserSession.getUserInfo(request);
		
		//根据主键查询问题件对象。
		LOG.debug("根据主键查询问题件信息!id为："+message.getOutProblemId());
		ClaimOutProblem outProblem = this.copService.findByPrimaryKey(message.getOutProblemId());
		

		entity.setModifyUser(user.getRealName());
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setId(message.getOutProblemId());
		try {
			//转报文
			OutProblem transfrm = this.objectTransfrm(outProblem, "2");//解析问题件信息  接口号3
			
			//外包问题件确认接口号。从外包公司信息表中查询
			LOG.debug("查询问题件确认接口号!");
			String tpaId="";
			if((!("").equals(outProblem.getSponsorId().toString()))&&("0").equals(outProblem.getSponsorId().toString())){
				tpaId=outProblem.getBelongId().toString();
			}else{
				tpaId=outProblem.getSponsorId().toString();
			}
			String transCode = tpaService.seachOutCode(tpaId,"医保通问题件确认接口");
			LOG.debug("调用问题件处理接口，流水号为： "+outProblem.getSerialNumber());
			OutTrackResponseJson pushBack = outSourceService.meConPush(transfrm, transCode);
			String code = pushBack.getTxLifeResponse().getTransResult().getResultCode();
			
			//根据反馈结果修改状态，如果返回正确则改为结束。
			//返回失败则改为接口失败。
			if((!("").equals(code))&& "000".equals(code)){//返回码为000
				entity.setState("7");//结束
				//处理后，更新到状态表。
				copService.update(entity);
				modelMap.put("ret", "0");
			}else{//返回码不为000，失败
				entity.setState("6");
				entity.setFailReason(pushBack.getTxLifeResponse().getTransResult().getResultInfo());//记载失败原因
				//处理后，更新到状态表。
				copService.update(entity);
				modelMap.put("ret", "-1");
				modelMap.put("data", pushBack.getTxLifeResponse().getTransResult().getResultInfo());
			}
		} catch (Exception e) {
			entity.setState("6");
			if((e.toString()).length()>2000){
				entity.setFailReason((e.toString()).substring(0, 2000));//记载失败原因
			}else{
				entity.setFailReason((e.toString()));//记载失败原因
			}
			//处理后，更新到状态表。
			copService.update(entity);
			modelMap.put("ret", "-1");
			modelMap.put("data", "程序发生异常，请联系运维人员！");
		}
		return modelMap;
	}	
	
	@RequestMapping("deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request,
			ClaimOutProblemMessage entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Removes using whatever fields were bound from the request and always answers "0";
		// nothing here reports whether a row matched.
		this.service.remove(entity);
		modelMap.put("ret", "0");
		return modelMap;
	}

	@RequestMapping("simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session,
			HttpServletRequest request,
			PageList<ClaimOutProblemMessage> pageList, int rows, int page,
			ClaimOutProblemMessage entity, String order,
			String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Sort direction is applied only when it is "asc" or "desc" in any case. The sort field
		// must match \w+ before it is converted to a column name, so other text is ignored and the
		// PageList defaults remain.
		pageList.setCondtitonStr(this.getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order))
			pageList.setOrderType(order);
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance()
					.convertToColumnField(sort));
		}
		pageList = this.service.getByCondition(pageList);
		// Returns "rows" and "total" keys, the shape a paged grid reads: one page of items plus
		// the count over all pages.
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}

	@RequestMapping("findById")
	public Object findById(HttpSession session, HttpServletRequest request,
			long id, String isModify) {
		ModelAndView view = new ModelAndView();
		if ("0".equals(isModify)) {
			view.setViewName("ybt/outProblem/claimOutProblemMessage"
					+ "/ClaimOutProblemMessageDetail");
		} else {
			view.setViewName("ybt/outProblem/claimOutProblemMessage"
					+ "/ClaimOutProblemMessageUpdate");
		}

		ClaimOutProblemMessage entity = this.service.findByPrimaryKey(id);
		view.addObject("entity", entity);
		return view;
	}

	@RequestMapping("update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request,
			ClaimOutProblemMessage entity, Long id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The id bound into the entity wins; the separate id parameter is used only when the
		// entity's id is null.
		if (entity.getId() == null) {
			entity.setId(id);
		}
		User user = UserSession.getUserInfo(request);
		entity.setModifyUser(user.getUserId().toString());
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		this.service.update(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	
	
	/**
	 * 保存问题件总表详情至消息表。
	 */
	public ClaimOutProblemMessage saveMessage(HttpServletRequest request,ClaimOutProblemMessage message,ClaimOutProblem entity){
		// Callers must set proDetaill or dealOpinion on entity beforehand, because the message
		// detail is taken from one of them according to entity's sponsorId.
		User user = UserSession.getUserInfo(request);//获取用户信息
		
		LOG.debug("消息参数为  ："+entity);
		//发起方编号为0代表发起，否则代表接收。
		message.setReplyFlag(entity.getSponsorId()==0?"0":"1");
		message.setMessageDetail(entity.getSponsorId()==0?entity.getProDetaill():entity.getDealOpinion());
		message.setModifyUser(user.getUserId().toString());
		message.setModifyDate(new Timestamp(System.currentTimeMillis()));
		message.setOperateUser(user.getRealName().toString());
		message.setOperateDate(new Timestamp(System.currentTimeMillis()));
		message.setState(entity.getState());
		message.setCreateUser(user.getUserId().toString());
		message.setCreateDate(new Timestamp(System.currentTimeMillis()));
		message = this.service.add(message);//保存回复消息
		return message;
	}
	
	/**
	 * mark为0时，是发送方报文
	 * mark为1时，是接收方报文
	 * mark为2时，是确认报文
	 * entity打包成接口报文
	 */
	public OutProblem objectTransfrm(ClaimOutProblem entity,String mark){
		// Each mark fills its own set of fields, and a mark other than "0", "1" or "2" returns an
		// empty OutProblem. Marks "0" and "2" send the local id as problemId, while mark "1" sends
		// outId. dealPerson is sent as pushName for mark "0" and as confirmPerson for mark "2".
		LOG.debug("构建报文内容");
		OutProblem outProblem = new OutProblem();
		if((!("").equals(mark))&&("0").equals(mark)){
			outProblem.setSerialNumber(entity.getSerialNumber());
			outProblem.setProblemId(entity.getId());
			outProblem.setBatchCode(entity.getBatchCode());
			outProblem.setAllOrApart("0");
			outProblem.setInsuredUnits(entity.getCompanyName());
			outProblem.setProDetail(entity.getProDetaill());
			outProblem.setPolicyCode(entity.getPolicyCode());
			outProblem.setOrganId(entity.getOrgCode());
			outProblem.setPushName(entity.getDealPerson());
		}
		
		if((!("").equals(mark))&&("1").equals(mark)){
			outProblem.setSerialNumber(entity.getSerialNumber());
			outProblem.setProblemId(entity.getOutId());
			outProblem.setDealPerson(entity.getDealPerson());
			outProblem.setResult(entity.getDealVerdict());
			outProblem.setDealOpinion(entity.getDealOpinion());
		}
		if((!("").equals(mark))&&("2").equals(mark)){
			outProblem.setSerialNumber(entity.getSerialNumber());
			outProblem.setProblemId(entity.getId());
			outProblem.setBatchCode(entity.getBatchCode());
			outProblem.setAllOrApart("0");
			outProblem.setConfirmPerson(entity.getDealPerson());
		}
		
		return outProblem;
	}
	
	private String getQueryCondition(final HttpServletRequest qca) {
		// backFlag "true" returns an empty condition string, so simpleQuery applies no filter from
		// the request.
		String p = qca.getParameter("backFlag");
		if ("true".equals(p)) {
			return "";
		} else {
			return new QueryBuilder() {
				@Override
				public void andCondition() {
					// Each entry pairs a request parameter with an SQL prefix, suffix and column.
					// Text fields use a like match with a trailing wildcard, start dates use >=
					// and end dates use < through pushConditionEndDate. The build() result is the
					// string simpleQuery passes to the PageList.
					this.conditions = new String[] {
							pushCondition(qca, "outProblemId", "like '", "%'",
									"OUT_PROBLEM_ID"),

							pushCondition(qca, "outProblemSubliteId",
									"like '", "%'", "OUT_PROBLEM_SUBLITE_ID"),

							pushCondition(qca, "operateUser", "like '", "%'",
									"OPERATE_USER"),

							pushCondition(qca, "operateDateStart",
									">=to_date('", "','YYYY-MM-DD')",
									"OPERATE_DATE"),

							pushConditionEndDate(qca, "operateDateEnd",
									"< to_date('", "','YYYY-MM-DD')",
									"OPERATE_DATE"),

							pushCondition(qca, "messageDetail", "like '", "%'",
									"MESSAGE_DETAIL"),

							pushCondition(qca, "dealVerdict", "like '", "%'",
									"DEAL_VERDICT"),

							pushCondition(qca, "state", "like '", "%'", "STATE"),

							pushCondition(qca, "outFlag", "like '", "%'",
									"OUT_FLAG"),

							pushCondition(qca, "createUser", "like '", "%'",
									"CREATE_USER"),

							pushCondition(qca, "createDateStart",
									">=to_date('", "','YYYY-MM-DD')",
									"CREATE_DATE"),

							pushConditionEndDate(qca, "createDateEnd",
									"< to_date('", "','YYYY-MM-DD')",
									"CREATE_DATE"),

							pushCondition(qca, "modifyUser", "like '", "%'",
									"MODIFY_USER"),

							pushCondition(qca, "modifyDateStart",
									">=to_date('", "','YYYY-MM-DD')",
									"MODIFY_DATE"),

							pushConditionEndDate(qca, "modifyDateEnd",
									"< to_date('", "','YYYY-MM-DD')",
									"MODIFY_DATE"),

							pushCondition(qca, "remark", "like '", "%'", "REMARK") };
				}
			}.build();
		}
	}
}
