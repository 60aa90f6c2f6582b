package com.calronix.ybt.claim.service.impl;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.utils.DateHelper;
import com.calronix.ybt.claim.dao.BillPayDao;
import com.calronix.ybt.claim.dao.BillPayLiabDao;
import com.calronix.ybt.claim.dao.BillPayMidOutputInfoDao;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimAcceptPolicyDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsProductDao;
import com.calronix.ybt.claim.dao.ClaimAuthorizedDao;
import com.calronix.ybt.claim.dao.ClaimBillInfoDao;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAcceptPolicy;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsProduct;
import com.calronix.ybt.claim.entity.ClaimAuthorized;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.claim.mq.sender.QueryTalInfoSender;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimPolicyInfoService;
import com.calronix.ybt.claim.service.OutSourceService;
import com.calronix.ybt.claim.service.TpaService;
import com.calronix.ybt.claim.until.interfaceEntity.ClaimBatch;
import com.calronix.ybt.claim.until.interfaceEntity.ClaimCase;
import com.calronix.ybt.claim.until.interfaceEntity.ReturnQueryTalInfo;
import com.calronix.ybt.claim.until.interfaceEntity.SealPrintRequest;
import com.calronix.ybt.claim.until.interfaceEntity.out.ClaimOutCaseReject;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutVeto;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutVetoResponse;
import com.calronix.ybt.httpclient.entity.TransResult;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.jms.BytesMessage;
import javax.jms.Message;
import net.sf.json.JSONObject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("claimAcceptInfoService")
public class ClaimAcceptInfoServiceImpl implements ClaimAcceptInfoService {

	
	private Log LOG = LogFactory.getLog(ClaimAcceptInfoServiceImpl.class);
	
	@Autowired(required = true)	private ClaimAcceptInfoDao dao;
	
	@Autowired(required = true)private ClaimAcceptPolicyDao claimAcceptPolicyDao;
	
	@Autowired(required = true)private ClaimAccidentsInfoDao claimAccidentsInfoDao;
	
	@Autowired(required = true)private ClaimAuthorizedDao claimAuthorizedDao;
	
	
	@Autowired(required = true)	private ClaimPolicyInfoService claimPolicyInfoService;
	
	@Autowired(required = true)private BillPayLiabDao billPayLiabDao;
	
	@Value("${UPLOAD_ROOT_PATH}")
	String UPLOAD_ROOT_PATH;
	
	@Autowired(required = true)
	private ClaimBillInfoDao claimBillInfoDao;
	
	@Autowired(required = true)
	QueryTalInfoSender queryTalInfoSender;
	
	@Autowired(required = true)private ClaimAccidentsProductDao claimAccidentsProductDao;
	
	@Autowired(required = true)private BillPayDao billPayDao;
	
	@Autowired(required = true)private BillPayMidOutputInfoDao billPayMidOutputInfoDao;
	
	@Autowired(required = true)
	private TpaService tpaService;
	@Autowired(required = true)
	private OutSourceService outSourceService;

	/**
	 * Writes the interest onto the sub-claim product rows matched by batch id and insured person
	 * id. Only these three fields are set on the query object, so updateInterest receives nothing
	 * else.
	 */
	public void updateInt(double intere,Long claimAcceptInfoId ,Long claimRecognizeeInfoId) {
		ClaimAccidentsProduct updateAccident=new ClaimAccidentsProduct();
		updateAccident.setClaimAcceptInfoId(claimAcceptInfoId);//批次号
		updateAccident.setClaimRecognizeeInfoId(claimRecognizeeInfoId);//被保人
		updateAccident.setAccountInterest(intere);//利息
		LOG.debug("开始更新分单利息~");
		claimAccidentsProductDao.updateInterest(updateAccident);
		LOG.debug("更新分单利息完成~");
	}

	/**
	 * 根据外包返回更新批次和案件状态
	 */
	@Override
	public TransResult updateState(Object obj) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("请求对象为：").append(obj).toString());
		}
		// The result starts as success "000". Every failure path below overwrites it with "096"
		// and returns at once.
		TransResult transResult = TransResult.build("000", "恭喜您，处理成功！");
		String errorMsg = "";
		
		if (obj instanceof ClaimBatch) {
			List<ClaimCase> claimCaseList=((ClaimBatch)obj).getList();
			Map map=new HashMap<>();
			ClaimBatch claimBatch=(ClaimBatch)obj;
			map.put("batchCode",claimBatch.getBatchNo());//批次号
			// Batch status "4" sends the whole batch back to sub-claim splitting. Its computed
			// results are cleared in three tables: mid output, liability, then payment.
			if("4".equals(claimBatch.getCaseStatus())){
				//获取批次号id
				long acceptInfoId=dao.getByBatchCode(claimBatch.getBatchNo()).getId();
				//更新批次下所有的案件为分单
				claimAccidentsInfoDao.updateBatch(acceptInfoId);
				//清空批次计算结果
				billPayMidOutputInfoDao.deleteByClaimAcceptInfoId(acceptInfoId);
				billPayLiabDao.deleteByClaimAcceptInfoId(acceptInfoId);
				billPayDao.deleteByClaimAcceptInfoId(acceptInfoId);
				map.put("state","A1");//批次状态
			}else if("10".equals(claimBatch.getCaseStatus())){
				//批次号状态变为投保人确认
				map.put("state","A3");//批次状态
			}else if("12".equals(claimBatch.getCaseStatus())){
				//批次号状态变为投保人确认
				map.put("state","A3");//批次状态
			}
			// This runs for every batch status. For a status other than "4", "10" or "12", the map
			// holds only batchCode and no "state" entry.
			claimAccidentsInfoDao.updateA1ByBatchCode(map);
			
			//存放否决的分单
			List<ClaimOutCaseReject> listReject =new ArrayList<ClaimOutCaseReject>();
			// A null case list means the veto applies to the whole batch; a non-null list is
			// handled case by case. An empty list still counts as a per-case veto.
			if(claimCaseList!=null){
				for (ClaimCase claimCase : claimCaseList) {
					ClaimAccidentsInfo tempInfo = claimAccidentsInfoDao.getBySingleCode(claimCase.getClaimNo());//通过分单号查询分单
					// Returns on the first unknown sub-claim number. Updates already made for the
					// batch and for earlier cases stay in place.
					if(tempInfo==null){
						errorMsg = "分单信息未找到，请联系系统运维人员！";
						transResult.setResultCode("096");
						transResult.setResultInfo(errorMsg);
						return transResult;
					}
					LOG.debug("分单否决,CaseStatus="+claimCase.getCaseStatus());
					// The case status picks the sub-claim state: "4" gives D1 with results
					// cleared, "10" gives D7 (back to the policyholder handler), "12" gives D9
					// with results removed and the case reported to the outsourcer.
					if ("4".equals(claimCase.getCaseStatus())) {
						tempInfo.setState("D1");
						claimAccidentsInfoDao.updateByBatchCode(tempInfo.getId().toString()); //分单状态
						billPayMidOutputInfoDao.deleteByClaimAccidentsInfoId(tempInfo.getId());//清空分单计算结果
						billPayDao.clearPayAmountByClaimAcceptInfoId(tempInfo.getId());//清空分单下的各险种件赔付金额
						//更新立案信息
						claimAccidentsInfoDao.updateQrtz(tempInfo.getId());
						//清除换单记录
						claimBillInfoDao.updateAdjustment(tempInfo.getId());
						LOG.debug("分单否决成功,分单案件号="+claimCase.getClaimNo());
					}else if ("10".equals(claimCase.getCaseStatus())) {
						tempInfo.setState("D7");//分单回退投保人经办
						claimAccidentsInfoDao.updateByTempInfo(tempInfo); //分单状态
					}else if ("12".equals(claimCase.getCaseStatus())) {
						//高级核赔阶段否决
						tempInfo.setState("D9");
						//外包案件否决后，将批次下接收案件减1
						ClaimAcceptInfo claimAcceptInfo = dao.getByPrimaryKey(tempInfo.getClaimAcceptInfoId());
						// Each case vetoed with status "12" lowers the batch's received count by
						// one. For example, 5 with two such cases leaves 3.
						claimAcceptInfo.setApplyNum(claimAcceptInfo.getApplyNum()-1);
						dao.update(claimAcceptInfo);
						//更新立案信息
						claimAccidentsInfoDao.updateQrtz(tempInfo.getId());
						claimAccidentsInfoDao.updateByTempInfo(tempInfo); //分单状态
						//清空分单计算表
						billPayMidOutputInfoDao.deleteByClaimAccidentsInfoId(tempInfo.getId());
						//清空赔付信息
						billPayLiabDao.deleteByClaimAccidentsInfoId(tempInfo.getId());
						billPayDao.deleteByClaimAccidentsInfoId(tempInfo.getId());
						//将状态返回外包商
						LOG.debug("将外包案件否决成功的分案放入报文实体");
						// Only cases vetoed with status "12" are added to the reject list sent to
						// the outsourcer.
						ClaimOutCaseReject outCaseReject = new ClaimOutCaseReject();
						outCaseReject.setClaimNo(tempInfo.getSerialNumber());
						outCaseReject.setVetoCause(tempInfo.getVetoReason());
						outCaseReject.setVetoDate(DateHelper.formatDateShort(tempInfo.getVetoDate()));
						outCaseReject.setVetoDesc(tempInfo.getVetoRemark());
						listReject.add(outCaseReject);
					}
				}
			}else {//批次否决
				// Whole-batch veto: the batch number is passed where the per-case branch above
				// passes a single sub-claim id.
				claimAccidentsInfoDao.updateByBatchCode(claimBatch.getBatchNo()); //批次下所有的分单状态
			}
			LOG.debug("根据批次号查询批次信息，判断是否需调用外包接口，批次号： "+claimBatch.getBatchNo());
			ClaimAcceptInfo temp=dao.getByBatchCode(claimBatch.getBatchNo());
            // The outsourcer's veto interface is called only when the batch records an outsource
            // value that is non-null and non-empty.
            if(temp.getOutSource()!=null && !"".equals(temp.getOutSource())){
            	OutVeto veto=new OutVeto();
    			// The array is sized from the reject list. It stays empty when no case had status
    			// "12".
    			ClaimOutCaseReject[] outVoteList=new ClaimOutCaseReject[listReject.size()];
    			LOG.debug("构建否决报文实体");
    			veto.setBatchNo(temp.getBatchCode());//批次号
    			// The veto type follows whether a case list arrived, not whether any case was
    			// rejected. "2" is a per-case veto and "1" a whole-batch veto.
    			if(claimCaseList!=null){
    				veto.setVetoType("2"); //分单否决
    			}else{
    				veto.setVetoType("1");  //批次否决
    			}
    			veto.setVetoCause(temp.getVetoReason());//否决原因
    			veto.setVetoDesc(temp.getVetoRemark());//否决说明
    			veto.setVetoDate(DateHelper.formatDateShort(temp.getVetoDate()));//否决日期
    			veto.setOperateId(temp.getVetoUser());//否决人
    			if(listReject!=null){
    				for(int i =0;i<listReject.size();i++) {
    					outVoteList[i]=listReject.get(i);
    				}
    				//分单
    				veto.setClaimCaseReject(outVoteList);
    			}
            	LOG.debug("查询外包否决接口号");
            	// The transaction type for the call is looked up from the outsourcer and the fixed
            	// interface name.
            	String transType=tpaService.seachOutCode(temp.getOutSource(),"外包商首席否决接口");
    			OutVetoResponse response = outSourceService.outVetoAll(veto,transType);
    			LOG.debug("调用首席否决接口结束，返回信息为："+response.getTxLifeResponse().getTransResult().getResultInfo());
            }
			if (LOG.isDebugEnabled()) {
				LOG.debug("状态更新成功");
			}
		} else {
			errorMsg = "系统异常，请联系系统管理员！";
			transResult.setResultCode("096");
			transResult.setResultInfo(errorMsg);
			return transResult;
		}
		return transResult;
	}

	/**
	 * 添加acceptInfo
	 */
	@Override
	public ClaimAcceptInfo saveEntity(ClaimAcceptInfo entity,Long claimPolicyId,User user) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("开始添加").toString());
		}
		// A new record always starts at data version 1.
		entity.setDataVersion(new Long(1L));
		//保单表id
		if(claimPolicyId!=null){
		    // When claimPolicyId is given, policy id and code are copied from that policy before
		    // the insert, so they are stored with the row.
		    ClaimPolicyInfo claimPolicyInfo= claimPolicyInfoService.findByPrimaryKey(claimPolicyId);
		    entity.setPolicyId(claimPolicyInfo.getPolicyId());
		    entity.setPolicyCode(claimPolicyInfo.getPolicyCode());
		}
		
		Integer id=dao.create(entity);
		// An authorization record is written only when the user acts on behalf of an authorized
		// user.
		if(user.getAuthorizedUserId()!=null){
			claimAuthorizedDao.create(new ClaimAuthorized(null, id.toString(),  entity.getBatchCode(), null, null, entity.getState(), null, user.getUserId(), user.getAuthorizedUserId(), user.getOrganId(), null,new Timestamp(System.currentTimeMillis()), Long.valueOf(1L), "立案新增"));
		}

		//保存批次与保单的关联
		Map<String,Long> map=new HashMap<>();
		map.put("claimInfoId", entity.getClaimInfoId());
		map.put("claimAcceptInfoId", entity.getId());
		// Looks up an existing batch-policy link by claim info id and batch id. If one exists it
		// is reused and its delete flag reset to "0"; otherwise a new link is created.
		ClaimAcceptPolicy claimAcceptPolicy=claimAcceptPolicyDao.getEntityByAcceptIdOrClaimInfoId(map);
		if(claimAcceptPolicy==null){
			ClaimAcceptPolicy cap=new ClaimAcceptPolicy();
			cap.setClaimAcceptInfoId(entity.getId());
			cap.setClaimPolicyInfoId(claimPolicyId);
			cap.setCreateUser(user.getUserId().toString());
			cap.setOrgCode(user.getOrganId());
			cap.setCreateDate(new Timestamp(System.currentTimeMillis()));
			cap.setModifyDate(new Timestamp(System.currentTimeMillis()));
			cap.setDelFlag("0");
			claimAcceptPolicyDao.create(cap);
		}else{
			claimAcceptPolicy.setClaimAcceptInfoId(entity.getId());
			claimAcceptPolicy.setClaimPolicyInfoId(claimPolicyId);
			claimAcceptPolicy.setCreateUser(user.getUserId().toString());
			claimAcceptPolicy.setOrgCode(user.getOrganId());
		
			claimAcceptPolicy.setModifyUser(user.getUserId().toString());
			claimAcceptPolicy.setModifyDate(new Timestamp(System.currentTimeMillis()));
			claimAcceptPolicy.setDelFlag("0");
			claimAcceptPolicyDao.update(claimAcceptPolicy);
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("添加成功").toString());
		}
		
		// The state is passed as null on purpose; updateClaimInfoState gets no explicit state from
		// this path.
		String state=null;
		updateClaimInfoState(entity,state);
		return entity;
	}
	
	/**
	 * 解压zip文件
	 * @param meassage
	 * @result json报文String  
	 */
	public String DecompressionFile(Message meassage) {
		// Every exception is caught and logged, so a failure returns whatever text was read so
		// far, possibly an empty string.
		StringBuffer sb = new StringBuffer();
	
			try {
			//BytesMessage需要调用readBytes()进行读取
			long len = ((BytesMessage)meassage). getBodyLength();
			// The body length is cast to int, so the whole message is read into one array in
			// memory.
			byte[] stockInfo = new byte[(int)len];
			//转成bytes 消息
			((BytesMessage)meassage).readBytes(stockInfo);
			
			//首先保存至特定路径 方便后期读取
			String uuid=UUID.randomUUID().toString();
			//设置接收到json数据包存放的 文件夹路径,以uuid命名文件夹
			String path =UPLOAD_ROOT_PATH+ "//claimJsons//"+uuid;
			LOG.debug("接收理赔json文件路径:"+path);
			BufferedOutputStream bos = null;
			FileOutputStream fos = null;
			File dir =new File(path);
			try {
				if (!dir.exists()){
					dir.mkdirs();
				}
				fos = new FileOutputStream(path+".zip");
				bos = new BufferedOutputStream(fos);
				bos.write(stockInfo);
				
			} catch (Exception e) {
				LOG.debug(e.getMessage());
				e.printStackTrace();
				throw e;
			} finally {
				if (bos != null) {
					try {
						bos.close();
					} catch (IOException e) {
						LOG.debug(e.getMessage());
						e.printStackTrace();
					}
				}
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						LOG.debug(e.getMessage());
						e.printStackTrace();
					}
				}
			}
			
			//生成zip文件之后解压到path路径
			File zipFile = new File(path+".zip");
			// The output stream must be closed before this point so the zip file is complete when
			// it is opened.
			unZipFiles(zipFile,path+"//");
			
			//解压后读取文件夹里面的 json 文字
			File[] filelist=dir.listFiles();
			//filelist[0]只取第一个文件，解压出多个文件时可能读到错误的文件
			File file =new File(path+"//"+filelist[0].getName());
			LOG.debug("解压后生成的文件名:"+filelist[0].getName());
			BufferedReader br = null;
			String line = null;
			try {
				// The extracted file is read as UTF-8. Line breaks are dropped when the lines are
				// joined.
				br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
				while ((line = br.readLine()) != null) {
					sb.append(line);
				}
			} catch (Exception e) {
				LOG.debug(e.getMessage());
				e.printStackTrace();
			} finally {
				if(br!=null) { br.close();}
			}
			
		} catch (Exception e2) {
			LOG.debug(e2.getMessage());
			e2.printStackTrace();
		}
		LOG.debug("解析出来josn报文为:"+sb.toString());
		return sb.toString();
	}
	
	public void unZipFiles(File zipFile,String descDir)throws IOException {
		File pathFile = new File(descDir);
		if(!pathFile.exists()){
			pathFile.mkdirs();
		}
		ZipFile zip = new ZipFile(zipFile);
		for(Enumeration entries = zip.entries();entries.hasMoreElements();) {
			ZipEntry entry = (ZipEntry)entries.nextElement();
			String zipEntryName = entry.getName();
			InputStream in = zip.getInputStream(entry);
		    //指定解压后的文件夹+当前zip文件的名称
		    String outPath = (descDir+zipEntryName).replaceAll("\\*", "/");;
		    //跳过解压目录之外的条目
		    if(!new File(outPath).getCanonicalPath().startsWith(pathFile.getCanonicalPath()+File.separator)){
		    	in.close();
		    	continue;
		    }
		    //判断路径是否存在,不存在则创建文件路径
		    File file = new File(outPath.substring(0, outPath.lastIndexOf('/')));
		    if(!file.exists()){
		    	file.mkdirs();
		    }
		    //判断文件全路径是否为文件夹,如果是上面已经创建,不需要解压
		    if(new File(outPath).isDirectory()){
		    	continue;
		    }
		    //输出文件路径信息
		    LOG.debug("输出文件路径信息:"+outPath);
		    OutputStream out = new FileOutputStream(outPath);
		    // Copies in 1024-byte chunks until read returns no more data.
		    byte[] buf1 = new byte[1024];
		    int len;
		    while((len=in.read(buf1))>0){
		    	out.write(buf1,0,len);
		    }
		    in.close();
		    out.close();
		}
		zip.close();
		LOG.debug("解压完毕");
	}
	
	@Override
	public void queryTalInfoService(Message meassage,String relatedId){
		// 解压并解析json报文
		String jsonStr = DecompressionFile(meassage);
		// The JSON text is mapped onto SealPrintRequest, the policy data is saved, and the result
		// goes back on the queue tagged with relatedId so the reply can be matched to the request.
		JSONObject jsonObject = JSONObject.fromObject(jsonStr);
		SealPrintRequest entity = (SealPrintRequest) JSONObject.toBean(jsonObject, SealPrintRequest.class);
		
		if(LOG.isDebugEnabled()){
			LOG.debug("解析josn得到的对象:" + entity.toString());
		}
		ReturnQueryTalInfo returnEntiy= claimPolicyInfoService.savePolicyInfo(entity);
		returnEntiy.setRelatedId(relatedId);
		queryTalInfoSender.sendMessage(returnEntiy);
		
	}
}
