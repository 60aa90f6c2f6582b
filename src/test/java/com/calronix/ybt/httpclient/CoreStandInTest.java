package com.calronix.ybt.httpclient;

import static org.junit.Assert.assertEquals;

import com.calronix.stub.core.CoreStandIn;
import com.calronix.test.WebTestBase;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.claim.entity.ClaimPolicyInfoRequest;
import com.calronix.ybt.claim.entity.ClaimPolicyCfg;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimPolicyCfgService;
import com.calronix.ybt.claim.service.ClaimHttpClient;
import com.calronix.ybt.claim.until.interfaceEntity.HttpSingleInfoJson;
import com.calronix.ybt.claim.until.interfaceEntity.InsuredAmountInfoRequest;
import com.calronix.ybt.claim.until.interfaceEntity.JsonHead;
import com.calronix.ybt.claim.until.interfaceEntity.QueryInsureRequest;
import com.calronix.ybt.claim.until.interfaceEntity.TxLifeRequest;
import com.calronix.ybt.claim.until.interfaceEntity.TxLifeRequestJson;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The program's two HTTP clients (TXLife XML and JSON) round-trip through the core stand-in. */
public class CoreStandInTest extends WebTestBase {

	@Autowired
	private ClaimAcceptInfoService claimAcceptInfoService;

	@Autowired
	private ClaimHttpClient claimHttpClient;

	@Autowired
	private ClaimPolicyCfgService claimPolicyCfgService;

	/**
	 * Runs once before any test; a second start in the same JVM does nothing, so the server keeps
	 * running for later test classes.
	 */
	@BeforeClass
	public static void startCore() throws Exception {
		CoreStandIn.start();
	}

	@Test
	public void xmlAndJsonCallsRoundTrip() {
		// C80000012 保单查询: TXLife XML bound to PolicyBody
		ClaimPolicyInfoRequest query = new ClaimPolicyInfoRequest();
		query.setPolicyCode("8800815");
		ClaimPolicyInfo policy = claimAcceptInfoService.queryPolicyInfo(query);
		assertEquals("000", policy.getErrorCode());
		assertEquals("8800815", policy.getPolicyCode());
		assertEquals(Long.valueOf(8800815L), policy.getPolicyId());

		// C80000017 出险人查询: JSON bound to HttpSingleInfoJson
		InsuredAmountInfoRequest insured = new InsuredAmountInfoRequest();
		insured.setRealName("张三");
		insured.setCertiCode("110101199001011234");
		QueryInsureRequest body = new QueryInsureRequest();
		JsonHead head = new JsonHead();
		head.setPolicyCode("8800815");
		body.setJsonHead(head);
		body.setInsuredAmountInfo(new InsuredAmountInfoRequest[] { insured });
		TxLifeRequestJson json = new TxLifeRequestJson();
		json.setTransRefGUID("guid-17");
		json.setTransType("C80000017");
		json.setObject(body);
		TxLifeRequest request = new TxLifeRequest();
		request.setTxLifeRequestJson(json);
		Map<String, Object> log = new HashMap<String, Object>();
		HttpSingleInfoJson answer = (HttpSingleInfoJson) claimHttpClient.submit(request, "C80000017", log,
				HttpSingleInfoJson.class, null);
		assertEquals("000", answer.getTxLifeResponse().getTransResult().getResultCode());
		assertEquals("guid-17", answer.getTxLifeResponse().getTransRefGUID());
		assertEquals("张三", answer.getTxLifeResponse().getResponseInfoList()[0].getRealName());
		assertEquals("8800815", answer.getTxLifeResponse().getResponseInfoList()[0].getPolicyCode());

		// C80000050 外包保单分配 (the policy config import): one result a policy, "0" for a policy the core holds
		ClaimPolicyCfg cfg = new ClaimPolicyCfg();
		cfg.setPolicyCode("8800815");
		assertEquals("0", claimPolicyCfgService.outPolicySynchro(cfg, "1").getTxLifeResponse().getResponseInfoList()[0].getResultCode());
		cfg.setPolicyCode("8899999");
		assertEquals("003", claimPolicyCfgService.outPolicySynchro(cfg, "1").getTxLifeResponse().getResponseInfoList()[0].getResultCode());
	}
}
