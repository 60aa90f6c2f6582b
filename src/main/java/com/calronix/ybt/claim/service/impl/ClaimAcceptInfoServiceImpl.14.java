package com.calronix.ybt.claim.service.impl;

import com.calronix.ybt.claim.dao.BillPayDao;
import com.calronix.ybt.claim.dao.BillPayLiabDao;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimInsureProductDao;
import com.calronix.ybt.claim.dao.ClaimProduceExecuteDao;
import com.calronix.ybt.claim.dao.ClaimProductMoneyDao;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimInsureProduct;
import com.calronix.ybt.claim.entity.ClaimProductMoney;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("claimAcceptInfoService")
public class ClaimAcceptInfoServiceImpl implements ClaimAcceptInfoService {

    private Log LOG = LogFactory.getLog(ClaimAcceptInfoServiceImpl.class);

    @Autowired(required = true)
    private ClaimAcceptInfoDao dao;
    @Autowired(required = true)
    private ClaimProduceExecuteDao claimProduceExecuteDao;
    @Autowired(required = true)
    private ClaimInsureProductDao claimInsureProductDao;
    @Autowired(required = true)
    private BillPayLiabDao billPayLiabDao;
    @Autowired(required = true)
    private ClaimProductMoneyDao claimProductMoneyDao;
    @Autowired(required = true)
    private BillPayDao billPayDao;

    @Override
    public double getAmountBalanceB(String policyCode) {
        // The first money figure is passed with the policy code as the "money" key of the second
        // query, so the two calls must run in this order.
        double b = billPayLiabDao.getMoneyFrist(policyCode);
        Map map = new HashMap();
	    map.put("money", b);
	    map.put("policyCode", policyCode);
		return billPayLiabDao.getMoney(map);
    }
    
	@Override
	public Map<Object,Object> judgePublicAccount(Long id,ClaimInsureProduct claimInsureProduct) {
		Map<Object,Object> modelMap = new HashMap<Object,Object>();
		
		Map<String, Object> map = new HashMap<String, Object>();

		map.put("id",id);
		map.put("productId", claimInsureProduct.getProductId());
		map.put("policyCode", claimInsureProduct.getPolicyCode());
		
		Double billPayMoney = billPayDao.getAdjustmentMoney(map);
		
		ClaimProductMoney entity = new ClaimProductMoney();
		entity.setClaimAcceptInfoId(id);
		entity.setProductId(claimInsureProduct.getProductId());
		ClaimProductMoney claimProductMoney = claimProductMoneyDao.getEntityByAcceptInfoIdAndProductId(entity);
		
		//获取账户余额
		Double amount = claimInsureProductDao.getAccountBalance(claimInsureProduct);
		
		// A null row from getEntityByAcceptInfoIdAndProductId throws here; any fundsProvided other
		// than "01", "02" or "03" passes with ret "0".
		if("01".equals(claimProductMoney.getFundsProvided())) {
			// Unboxing throws if the balance or the adjustment money is null; both must come back
			// non-null for funds types "01" to "03".
			if(amount>=billPayMoney) {
				modelMap.put("ret", "0");
			}
			else {
				// A shortfall sets ret "-1" with flag "isAccount"; callers read both keys.
				modelMap.put("ret", "-1");
				modelMap.put("flag", "isAccount");
			}
		}
		else if("02".equals(claimProductMoney.getFundsProvided()) 
				|| "03".equals(claimProductMoney.getFundsProvided())) {
			Double personAmount = dao.getPersonAmount(map);
			Double mainPersonAmount = dao.getMainPersonAmount(map);
			// Only the main person amount defaults to zero; a null personAmount still throws on
			// unboxing below.
			if(mainPersonAmount==null) {
				mainPersonAmount = 0.00;
			}
			
			// The person's amount minus the main person's, plus the account balance, e.g. 500 -
			// 200 + 100 = 400 against a bill of 350 gives ret "0".
			Double totalAmount = personAmount-mainPersonAmount+amount;
			
			if(totalAmount>=billPayMoney) {
				modelMap.put("ret", "0");
			}
			else {
				modelMap.put("ret", "-1");
				modelMap.put("flag", "isAccount");
			}
		}
		else modelMap.put("ret", "0");
		
		return modelMap;
	}

	@Override
	public List<ClaimAcceptInfo> getAcceptAndSingle(String ret,
			String ifpolicy, String ifAll) {
		return null;
	}

	@Override
	public boolean judgeInsured(Long id) {
		Boolean b = false;
		// Any positive count marks the case as insured; zero or negative gives false.
		int i = dao.judgeInsured(id);
		if(i>0) {
			b = true;
		}
		return b;
	}

	@Override
	public String doProcedure(Long id,String policyCode,String flag) {
		// 开始程序运行时间
		long globalOldTimeMillis = System.currentTimeMillis();
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始进行签批通过金额余额校验,批次案件ID为："+id);
			LOG.debug("开始进行签批通过金额余额校验,保单号："+policyCode);
			LOG.debug("开始进行签批通过金额余额校验,是否是账户型："+policyCode);
		}
		// The balance check runs in the DAO's stored procedure; its result string is returned
		// unchanged.
		String b = claimProduceExecuteDao.signedTestBalance(id, policyCode, flag);
		// 程序运行时间
		LOG.debug("耗时："+ (System.currentTimeMillis()-globalOldTimeMillis)+"毫秒");
		LOG.debug("耗时："+ (System.currentTimeMillis()-globalOldTimeMillis)/1000.0+"秒");

		return b;
	}

	@Override
	public long getClaimAcceptInfoIdByAccidentId(Long id) {
		// Unboxing to long throws if no accept info matches the accident.
		return dao.getClaimAcceptInfoIdByAccidentId(id);
	}


}
