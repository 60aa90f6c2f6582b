package com.calronix.ybt.explainfile;

import static org.junit.Assert.assertEquals;

import com.calronix.common.authrity.entity.User;
import com.calronix.test.WebTestBase;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.explainfile.service.ExplainFileService;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The batch writer of explainFileDao, as the claim submission records its authorisations. */
public class ExplainFileServiceTest extends WebTestBase {

	@Autowired
	private ExplainFileService explainFileService;

	@Test
	public void authorisationsOfABatchAreWrittenInOneBatch() {
		ClaimAcceptInfo batch = new ClaimAcceptInfo();
		batch.setId(77001L);
		batch.setBatchCode("EXPL-77001");
		batch.setState("A2");
		ClaimAccidentsInfo first = new ClaimAccidentsInfo();
		first.setId(1L);
		first.setSingleCode("EXPL-77001-1");
		first.setState("D2");
		ClaimAccidentsInfo second = new ClaimAccidentsInfo();
		second.setId(2L);
		second.setSingleCode("EXPL-77001-2");
		second.setState("D3");
		User user = new User();
		user.setUserId(5L);
		user.setAuthorizedUserId(6L);
		user.setOrganId("8601");

		explainFileService.authorizedBatchRecord(Arrays.asList(first, second), user, batch, "提交审核");

		Map<String, Object> row = jdbcTemplate.queryForMap("SELECT COUNT(*) N, MAX(ACCIDENT_STATE) S, MAX(AUTH_TO) T, "
				+ "COUNT(DISTINCT CREATE_DATE) D FROM T_AUTH_HANDLE WHERE BATCH_CODE = 'EXPL-77001' AND REMARK = '提交审核'");
		assertEquals(2, ((Number) row.get("N")).intValue());
		assertEquals("D3", row.get("S"));
		assertEquals(6, ((Number) row.get("T")).intValue());
		assertEquals(1, ((Number) row.get("D")).intValue());
	}
}
