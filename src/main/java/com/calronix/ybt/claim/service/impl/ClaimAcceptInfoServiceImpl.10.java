package com.calronix.ybt.claim.service.impl;
import com.calronix.common.authrity.entity.AuDataDic;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsInfoDao;
import com.calronix.ybt.claim.dao.ClaimInsureGroupProductDao;
import com.calronix.ybt.claim.dao.ClaimInsureProductDao;
import com.calronix.ybt.claim.dao.ClaimPolicyInfoDao;
import com.calronix.ybt.claim.dao.ClaimProduceExecuteDao;
import com.calronix.ybt.claim.dao.GroupInsuranceAlgorithmDao;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimInsureGroupProduct;
import com.calronix.ybt.claim.entity.ClaimInsureProduct;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.claim.entity.ClaimProductMoney;
import com.calronix.ybt.claim.entity.GroupInsuranceAlgorithm;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimOutPutTrackService;
import com.calronix.ybt.claim.service.ClaimPolicyInfoService;
import com.calronix.ybt.claim.service.ClaimProductMoneyService;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JsonConfig;
import net.sf.json.processors.JsonValueProcessor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("claimAcceptInfoService")
public class ClaimAcceptInfoServiceImpl implements ClaimAcceptInfoService{

	private Log LOG = LogFactory.getLog(ClaimAcceptInfoServiceImpl.class);
	private static String format = "yyyy-MM-dd";//日期格式化格式

	@Autowired(required = true)
	private ClaimAcceptInfoDao dao;
	
	@Autowired(required = true)
	private ClaimAccidentsInfoDao claimAccidentsInfoDao;
	
	@Autowired(required = true)
	private ClaimPolicyInfoDao claimPolicyInfoDao;	
	
	@Autowired(required = true)
	private ClaimProduceExecuteDao claimProduceExecuteDao;
	
	@Autowired(required = true)
	private ClaimPolicyInfoService claimPolicyInfoService;

	@Autowired(required = true)
	private ClaimInsureProductDao claimInsureProductDao;
	
	@Autowired(required = true)
	private ClaimOutPutTrackService claimOutPutTrackService;
	
	@Autowired(required = true)
	private ClaimInsureGroupProductDao claimInsureGroupProductDao;
	
	@Autowired(required = true)
	private ClaimProductMoneyService claimProductMoneyService;
	
	
	@Autowired(required = true)
	private GroupInsuranceAlgorithmDao groupInsuranceAlgorithmDao;

	@Override
	public int updateSuperiorSigned(long id) {
		int ret = dao.updateSuperiorSigned(id);
		if (ret  < 1){
			throw new ServiceException("提交上级签批失败");
		}
		// Any successful update returns 0, not the row count; fewer than one updated row throws
		// instead.
		ret = 0;
		return ret;
	}

    @Override
    public ClaimAcceptInfo findById(long id) {
        ClaimAcceptInfo result = dao.findById(id);
        return result;
    }

    @Override
    public String getVetoFlag(long id) {
        // "1" means no veto rows exist; any count above zero yields "0".
        String vetoFlag = "1";
        // 默认不存在否决的情况
        int count = dao.getVetoFlag(id);
        if (count > 0) {
            vetoFlag = "0";
        }
        return vetoFlag;
    }
    
    /**
     * 根据用户名 查询 该用户所允许的最大签批金额，不足案件签批金额时返回提示信息
     * 
     * @param user
     * @param signMaxAmount
     * @return
     */
    @Override
    public String validateSignLimit(User user, BigDecimal signMaxAmount) {
        Map map = new HashMap<String, Object>();
        String retStr = null;
        map.put("userName", user.getUserName());
        BigDecimal usersignMaxAmount = dao.getIsAgreed(map); // 查询用户允许最大签批金额
        // compareTo == -1 means the user's limit is strictly below the case amount; equal amounts
        // pass. Returns null when allowed. The DAO result must be non-null or this throws.
        if (usersignMaxAmount.compareTo(signMaxAmount) == -1) {
            LOG.debug("用户签批最大金额usersignMaxAmount=" + usersignMaxAmount
                    + "；案件签批需要职级signMaxAmount=" + signMaxAmount
                    + "用户签批职级不能签批此案件，请换一高签批权限进行签批!");
            retStr = "用户签批职级不能签批此案件，请换一高签批权限进行签批!";
        }
        return retStr;
    }

    @Override
    public String validateSignLimitForProduct(Long id, User user, String msg) {
        // A message already produced by an earlier check is passed through unchanged; otherwise
        // each listed product is checked and the first positive count stops the loop.
        if(msg==null){
            Map map = new HashMap<String, Object>();
            map.put("claimId", id);
            map.put("userName", user.getUserName());
            map.put("org_code", user.getOrganId());
            List<String> listProduct =  new ArrayList<String>();
            listProduct.add("61184");
            listProduct.add("61168");
            int i ;
            for(String product:listProduct){
                map.put("product_id", product);
                i   =   dao.getIsAgreedForProduct(map);
                if(i>0){
                    msg = "用户签批职级不能签批此案件，请换一高签批权限进行签批!";
                    break;
                }
            }
        }
        return msg;
    }

	@Override
	public List<AuDataDic> getSignLevel() {
		return dao.getSignLevel();
	}

	@Override
	public Boolean endorsementValidate(Long claimAcceptInfoId) {
		return claimProduceExecuteDao.endorsementValidate(claimAcceptInfoId);
	}

	@Override
	public ClaimAcceptInfo getByBatchCode(String batchCode) {
		return dao.getByBatchCode(batchCode);
	}

	/**
	 *	校验人次 实际人次和签批环境人次 和 申请人次是否一致 
	 */
	@Override
	public boolean checkSignUserNumber(Long claimAcceptInfoId) {
		
		LOG.debug("校验签批人次 claimAcceptInfoId:"+claimAcceptInfoId);
		
		Map map = claimAccidentsInfoDao.checkSignUserNumber(claimAcceptInfoId);
		
		// Both counts come back as generic map values, so they are parsed from their string form;
		// a missing key throws NullPointerException.
		int actualCount = Integer.parseInt(map.get("ACTUAL_COUNT").toString());
		int signCount = Integer.parseInt(map.get("SIGN_COUNT").toString());
		
		ClaimAcceptInfo claimAcceptInfo = this.dao.findById(claimAcceptInfoId);
		LOG.debug("实际人次："+actualCount+"签批环境人次："+signCount+":申请人次:"+claimAcceptInfo.getApplyNum());
		// True only when the actual count equals both the applied count and the sign-environment
		// count.
		if(actualCount == claimAcceptInfo.getApplyNum()  && actualCount == signCount){
			return true;
		}
		return false;
	}

	@Override
	public void setDefaultArithmetic(Long policyId, User user) {
		LOG.debug("设置默认算法policyId:"+policyId);
		ClaimPolicyInfo claimPolicyInfo = claimPolicyInfoDao.getPolicyByPolicyId(policyId);
        // flag is true only when the policy has no algorithm rows yet before this call; it later
        // gates the verifyFlag update, so a policy that already had algorithms is never re-marked
        // here.
        boolean flag = false;
        String planMode = claimPolicyInfo.getPlanMode();
        String policyCode = claimPolicyInfo.getPolicyCode();
		if("1".equals(planMode) || "2".equals(planMode)){
		    Long countB = claimPolicyInfoDao.getAlgorithmCountBypolicyCode(policyCode);
		    if (countB == 0l){
		        flag = true;
		    }
		} else {
		    Long countB = claimPolicyInfoDao.getAlgCountBypolicyCode(policyCode);
		    if (countB == 0l){
                flag = true;
            }
		}
		// planMode "0" and "3" configure algorithms per product without groups; every other value,
		// including null, goes to the grouped branch. Note the count check above splits "1"/"2"
		// from the rest, so the two splits differ.
		if("0".equals(claimPolicyInfo.getPlanMode()) || "3".equals(claimPolicyInfo.getPlanMode())){
			//不分组险种 设置默认算法
			if(claimInsureGroupProductDao.getArithmeticNoGroupCount(policyId) == 0){
				LOG.debug("不分组设置默认算法保单："+policyId);
				List<ClaimInsureProduct>  productList = claimInsureProductDao.getProductListByPolicyId(policyId);
				
				for (ClaimInsureProduct tempEntity : productList) {
					Map map = new HashMap<String,Object>();
					map.put("productId", tempEntity.getProductId());
					map.put("policyId", policyId);
					String defauleArithmetic = claimInsureGroupProductDao.getDefauleArithmetic(map);
					LOG.debug("默认算法:"+defauleArithmetic+"  productId:"+tempEntity.getProductId());
					// Products with no default algorithm (null or empty) are skipped and get no
					// algorithm row.
					if(!"".equals(defauleArithmetic) && defauleArithmetic != null){
						GroupInsuranceAlgorithm entity = new GroupInsuranceAlgorithm();
						LOG.debug("组与险种算法关联新增信息"+entity);
						entity.setCreateUser(user.getUserId().toString());
						entity.setModifyUser(user.getUserId().toString());
						entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
						entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
						entity.setDelFlag("0");
						entity.setArithmeticCode(defauleArithmetic);
						entity.setOrgCode(user.getOrganId());
						entity.setPolicyId(policyId);
						entity.setProductId(tempEntity.getProductId());
						groupInsuranceAlgorithmDao.create(entity);
						LOG.debug("险种组算法已关联id="+entity);
						groupInsuranceAlgorithmDao.insertFixedElement(entity);
						//同步要素
						if(entity.getInsureGroupId() !=null && entity.getInsureGroupId()>0){
							claimProduceExecuteDao.syncUpdateRuleElementFormal(entity.getInsureGroupId(), entity.getProductId(), entity.getId());	
						}
						
					}
				}
			}
		}else{
			//分组设置默认算法
			
			if(claimInsureGroupProductDao.getArithmeticCount(policyId) == 0){
				//如果该保单 不存在算法關聯信息則设置默认算法
				
				List<ClaimInsureGroupProduct>  groupList = claimInsureGroupProductDao.getDefaultArithmetic(policyId);
				
				for (ClaimInsureGroupProduct group : groupList) {
					Map map = new HashMap<String,Object>();
					map.put("productId", group.getProductId());
					map.put("policyId", policyId);
					String defauleArithmetic = claimInsureGroupProductDao.getDefauleArithmetic(map);
					LOG.debug("默认算法:"+defauleArithmetic+"  productId:"+group.getProductId());
					if(!"".equals(defauleArithmetic) && defauleArithmetic != null){
						GroupInsuranceAlgorithm entity = new GroupInsuranceAlgorithm();
						LOG.debug("组与险种算法关联新增信息"+entity);
						entity.setCreateUser(user.getUserId().toString());
						entity.setModifyUser(user.getUserId().toString());
						entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
						entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
						entity.setDelFlag("0");
						entity.setArithmeticCode(defauleArithmetic);
						entity.setOrgCode(user.getOrganId());
						// Only a non-null group id is copied, so rows without a group keep
						// insureGroupId null and skip the element sync below.
						if(group.getClaimInsureGroupId() !=null && !"".equals(group.getClaimInsureGroupId())){
							entity.setInsureGroupId(group.getClaimInsureGroupId());
						}
						entity.setPolicyId(policyId);
						entity.setProductId(group.getProductId());
						// A nonzero existing association id is reused as the id passed to
						// create().
						if(group.getGroupInfoAlId() !=0 && !"".equals(group.getGroupInfoAlId())){
							entity.setId(group.getGroupInfoAlId());
							LOG.debug("险种组算法已关联id="+group.getGroupInfoAlId());
						}
						groupInsuranceAlgorithmDao.create(entity);
						
						groupInsuranceAlgorithmDao.insertFixedElement(entity);
						//同步要素
						if(entity.getInsureGroupId() !=null && entity.getInsureGroupId()>0){
							claimProduceExecuteDao.syncUpdateRuleElementFormal(entity.getInsureGroupId(), entity.getProductId(), entity.getId());	
						}
						
					}
				}
			}
		}
		// Second check runs only for previously empty policies: verifyFlag becomes "3" only when
		// the service confirms every product (or group/product) now has an algorithm.
		if (flag){
		    if ("1".equals(planMode) || "2".equals(planMode)){
		        flag = claimPolicyInfoService.checkIsAllsetAriForGroup(policyCode);
		    } else {
		        flag = claimPolicyInfoService.checkIsAllsetAri(policyCode);
		    }
		}
		//保单全部配置算法后置算法存在标志为3
        if (flag){
            claimPolicyInfo.setVerifyFlag("3");
            claimPolicyInfoDao.update(claimPolicyInfo);
            LOG.debug("设置默认算法完成policyId:"+policyId);
        }
	}

    @Override
    public ClaimAcceptInfo addClaimAcceptInfo(ClaimAcceptInfo entity,
            Long claimPolicyId, String policyInfoUpdated, User user,
            String trackFlag) {
        // Runs before any write: a non-null message from noDevelopFunction aborts the whole save
        // with a ServiceException, so no batch, product money or algorithm rows are touched.
        String noDevelop = noDevelopFunction(claimPolicyInfoDao.getByPrimaryKey(claimPolicyId).getPolicyId());
        if (noDevelop != null){
            throw new ServiceException(noDevelop);
        }
        // A null id means a new batch; otherwise the existing batch is updated and reloaded.
        if(entity.getId() == null){
            if (LOG.isDebugEnabled())
                LOG.debug("User="+ user);
            // entity 对象为 claimAcceptInfo
            LOG.debug("新增信息" + entity);
            // 新增时，判断是否为批改案件，当为反批改时，新增的时候设置批次状态为 反批改
            if ("2".equals(entity.getClaimResult())) {
                entity.setState("A10");
            } else {
                entity.setState("A1");
            }
            
            // getUnm supplies the batch code for a new batch; it is generated only here, never on
            // update.
            entity.setBatchCode(getUnm());
            entity.setCreateUser(user.getUserId().toString());
            entity.setOrgCode(user.getOrganId());
            entity.setClaimAcceptDate(new Timestamp(System.currentTimeMillis()));
            entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
            entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
            entity.setDelFlag("0");
            entity.setIsUpdate("Y");
            entity = saveEntity(entity,claimPolicyId,user);
            // 保存总单，并获得新增后的对象
        }else{
            entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
            entity.setModifyUser(user.getUserId().toString());   
            // 修改时当claimResult为1时，批次状态为A1 待录入  为2 时，批次状态为A10,反批改状态
            if ("2".equals(entity.getClaimResult())) {
                entity.setState("A10");
                updateClaimInfoState(entity, null);
            } else {
                entity.setState("A1");
                updateClaimInfoState(entity, null);
            }
            entity.setDeclaredAmount(entity.getDeclaredAmount());  
            update(entity);
            
            // claimResult "1" clears fields through updateClaimAcceptInfoNull after the main
            // update.
            if ("1".equals(entity.getClaimResult())){
            	this.updateClaimAcceptInfoNull(entity.getId());
            }
            // 修改
            entity = findByPrimaryKey(entity.getId());
            // 获取总单信息
            // 自定义回显
            entity.setBillNum(entity.getBillNumber()); // 结算单号
        }
        if (policyInfoUpdated != null && !"".equals(policyInfoUpdated)) {
            JSONArray policyInfoArray = toUpdateJson(policyInfoUpdated); // 将保单数据集合转换为集合中对象数组
            ClaimInsureProduct[] policyInfoRulesettings = (ClaimInsureProduct[]) JSONArray
                    .toArray(policyInfoArray, ClaimInsureProduct.class);
            // Only the listed product ids get product money rows; other submitted products are
            // ignored.
            for (ClaimInsureProduct element : policyInfoRulesettings) {
                // 修改页面上的数据-- 仅处理以下险种
                 if (element.getProductId() == 62783
                        || element.getProductId() == 63566
                        || element.getProductId() == 64405
                        || element.getProductId() == 64423
                        || element.getProductId() == 60043
                        || element.getProductId() == 60390) {
                     LOG.debug("修改的险种数据" + element.toString());
                     ClaimProductMoney claimProductMoney = new ClaimProductMoney();
                     claimProductMoney.setClaimAcceptInfoId(entity.getId());
                     claimProductMoney.setProductId(element.getProductId());
                     claimProductMoney.setProductName(element.getProductName());
                     claimProductMoney.setProductNum(element.getProductNum());
                     claimProductMoney.setFundsProvided(element.getFundsProvided());
                     claimProductMoney.setOrgCode(user.getOrganId());
                     claimProductMoney.setDelFlag("0");
                     ClaimProductMoney productMoney = claimProductMoneyService
                             .getEntityByAcceptInfoIdAndProductId(claimProductMoney);
                     // One row per batch and product: an existing row only gets its funds and
                     // modifier updated, so name and count stay as first saved.
                     if (productMoney == null) { // 查询该险种在该次批次下是否存在对应的数据
                         claimProductMoney.setCreateUser(user.getUserId()
                                 .toString());
                         claimProductMoney.setCreateDate(new Timestamp(System
                                 .currentTimeMillis()));
                         claimProductMoneyService.add(claimProductMoney); // 不存在-添加
                     } else {
                         productMoney.setFundsProvided(element
                                 .getFundsProvided());
                         productMoney
                                 .setModifyUser(user.getUserId().toString());
                         productMoney.setModifyDate(new Timestamp(System
                                 .currentTimeMillis()));
                         claimProductMoneyService.update(productMoney); // 存在-修改
                     }
                }
            }
        }
        //设置默认算法
        Long ysshPolicyCode = dao.getYsshPolicyCode(entity.getPolicyId());
        if (ysshPolicyCode != null){
            setYsshDefaultArithmetic(entity.getPolicyId(), user);            
        } else {
            setDefaultArithmetic(entity.getPolicyId(), user);            
        }
        
        // trackFlag must be non-null; any value other than "is" records track state T2, while "is"
        // records T8.
        if (trackFlag.equals("is")) {
            String trackState = "T8";
            claimOutPutTrackService.addCaseTrack(entity.getBatchCode(),
                    entity.getReceivingUnitNumber(), entity.getPolicyCode(),
                    trackState);
        } else {
            String trackState = "T2";
            claimOutPutTrackService.addCaseTrack(entity.getBatchCode(),
                    entity.getReceivingUnitNumber(), entity.getPolicyCode(),
                    trackState);
        }

        return entity;
    }


    private JSONArray toUpdateJson(String updated) {
        LOG.debug("需要修改的数据" + updated);
        // Removes literal backslash-plus-control-character sequences left in the submitted JSON
        // text before parsing.
        updated = updated.replace("\\\t", "");
        updated = updated.replace("\\\n", "");
        updated = updated.replace("\\\r", "");
        LOG.debug("需要修改的数据" + updated);
        if (updated != null) {
            JsonConfig jsonConfig = new JsonConfig();
            // The processor is registered for String, the class of the input, so dates are written
            // as yyyy-MM-dd and nulls become empty strings.
            jsonConfig.registerJsonValueProcessor(updated.getClass(),
                    new JsonValueProcessor() {
                        public Object processArrayValue(Object value,
                                JsonConfig jsonConfig) {
                            if (value instanceof Date) {
                                SimpleDateFormat sdf = new SimpleDateFormat(
                                        format);
                                return sdf.format(value);
                            }
                            return value == null ? "" : value.toString();
                        }

                        public Object processObjectValue(String key,
                                Object value, JsonConfig jsonConfig) {
                            if (value instanceof Date) {
                                SimpleDateFormat sdf = new SimpleDateFormat(
                                        format);
                                return sdf.format(value);
                            }
                            return value == null ? "" : value.toString();
                        }
                    });
            JSONArray array = JSONArray.fromObject(updated, jsonConfig);
            return array;
        }
        return null;
    }

	@Override
	public Long gatAccidentsNumByAcceptId(ClaimAcceptInfo entity) {
		return dao.gatAccidentsNumByAcceptId(entity);
	}

	@Override
	public PageList<ClaimAcceptInfo> queryAcceptInfoImangeList(
			PageList<ClaimAcceptInfo> pageList) {
		if (LOG.isDebugEnabled())
			LOG.debug("总单影像扫描list页面分页查询结果集，输入条件为："+pageList);
		List<ClaimAcceptInfo> record = dao.queryAcceptInfoImangeList(pageList);
		if(record.size()>0){
			for (int i=0; i<record.size();i++){
				// Every row carries the page's query condition string so the list view can reuse
				// it.
				record.get(i).setQueryPrerequisite(pageList.getCondtitonStr());
			}
		}
		pageList.setItems(record);
		if (LOG.isDebugEnabled())
			LOG.debug("总单影像扫描list页面查詢完成");
		return pageList;
	}
	/**
	 * 根据批次ID 更新总单表 的赔付金额
	 */
	@Override
	public void updatePayAmountById(Long claimAcceptInfoId) {
		if (LOG.isDebugEnabled())
			LOG.debug("根据批次ID更新总单表的赔付金额,"+"批次ID为："+claimAcceptInfoId);
		dao.updatePayAmount(claimAcceptInfoId);
		if (LOG.isDebugEnabled())
			LOG.debug("根据批次ID更新总单表的赔付金额完成");
	}	
	
}
