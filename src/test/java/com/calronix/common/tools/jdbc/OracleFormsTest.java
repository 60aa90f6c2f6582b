/*
 * Seeds claim batches, accidents and customisation templates with jdbcTemplate and reads them back
 * through the ybt list actions. Each test uses its own hundred of ids (160, 161, 162, 163), and
 * listed keeps only that hundred, so rows seeded by other tests do not disturb the result.
 * signInAt moves the administrator to an organ only for the length of the sign-in, so the session
 * carries that organ. The last test posts outside-system problem messages and counts one message
 * row per person listed.
 */
package com.calronix.common.tools.jdbc;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.test.WebTestBase;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The jobs whose given SQL uses Oracle forms H2 refuses (HAVING before GROUP BY, the organ tree's CONNECT BY,
 * an insert's table alias), which the dataSource turns into H2's forms.
 */
public class OracleFormsTest extends WebTestBase {

	/** signs in as a user of the organ (the administrator moved there for the sign-in) */
	private void signInAt(String organ) throws Exception {
		// The session takes the user's organ when it signs in, so the organ is changed before
		// signedIn.
		jdbcTemplate.update("UPDATE T_USER SET ORGAN_ID = ? WHERE USER_ID = 1", organ);
		try {
			// This assigns the inherited session field, which perform reuses for the rest of the
			// test.
			session = signedIn();
		} finally {
			// The finally block puts the administrator back at 1000000 even if the sign-in fails,
			// so later tests start from the head office.
			jdbcTemplate.update("UPDATE T_USER SET ORGAN_ID = '1000000' WHERE USER_ID = 1");
		}
	}

	/** the field of the rows the list answers whose id is in the test's hundred */
	@SuppressWarnings("unchecked")
	private String listed(String url, long hundred, String field) throws Exception {
		StringBuilder sb = new StringBuilder();
		// Asking for 100 rows on page 1 makes sure the seeded rows are not on a later page.
		for (Map<String, Object> row : (List<Map<String, Object>>) call(post(url).param("rows", "100").param("page", "1")).get("rows")) {
			// Integer division picks the hundred: 16011 / 100 = 160 and 16111 / 100 = 161.
			if (((Number) row.get("id")).longValue() / 100 == hundred) {
				sb.append(row.get(field)).append(' ');
			}
		}
		// The values are joined by single spaces, with the trailing space trimmed, so two
		// templates read "a b".
		return sb.toString().trim();
	}

	private void batch(long id, String org, String signUser) {
		// Every batch has policy P16 and state A2. signUser may be null.
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE, STATE, ORG_CODE, SIGN_USER) VALUES (?, ?, 'P16', 'A2', ?, ?)",
				id, "B" + id, org, signUser);
	}

	private void accident(long id, long batch, String state, String org) {
		// Audit and sign user '1' is the seeded administrator.
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, STATE, AUDIT_USER, SIGN_USER, ORG_CODE) VALUES (?, ?, ?, '1', '1', ?)",
				id, batch, state, org);
	}

	@Test
	public void personalAuditPoolHasTheBatchTheUserAudits() throws Exception {
		// One batch holds two accidents audited by user 1, in states D3 and E2, so realPeopleNum
		// counts 2.
		batch(16001, "1000000", null);
		accident(16011, 16001, "D3", "1000000");
		accident(16012, 16001, "E2", "1000000");
		assertEquals("2", listed("/ybt/ClaimAcceptInfoAction/queryAuditAcceptInfoPersonalList", 160, "realPeopleNum"));
	}

	@Test
	public void publicSignPoolOfABranchHasBatchesASuperiorMaySign() throws Exception {
		batch(16101, "1101010", "1"); // the signer sits at the head office, above the branch
		accident(16111, 16101, "D4", "1101010");
		batch(16102, "1101010", "16999"); // no such user
		accident(16112, 16102, "D4", "1101010");
		signInAt("1101010");
		assertEquals("B16101", listed("/ybt/ClaimAcceptInfoAction/querySignPublicList", 161, "batchCode"));
	}

	@Test
	public void releaseListOfABranchHasTheTasksBelowIt() throws Exception {
		batch(16201, "1101010", null);
		accident(16211, 16201, "D3", "1101010");
		accident(16212, 16201, "D3", "3101010"); // Shanghai, not below Beijing
		// Signed in at 1100000, the list must show 16211 at 1101010 and leave out 16212.
		signInAt("1100000");
		assertEquals("16211", listed("/ybt/ClaimAccidentsInfoAction/queryReleaseList", 162, "id"));
	}

	@Test
	public void customisationListOfABranchHasItsOwnAndItsSuperiorsTemplates() throws Exception {
		// Each template has type '1', state '1' and DEL_FLAG '0', so the rows differ only in their
		// organ.
		String insert = "INSERT INTO T_CUSTOMIZATION_MAIN (ID, CHARACTER_NAME, CUSTOM_TYPE, STATE, ORG_CODE, DEL_FLAG, CREATE_DATE) VALUES (?, ?, '1', '1', ?, '0', CURRENT_TIMESTAMP)";
		jdbcTemplate.update(insert, 16301, "上级模板", "1100000");
		jdbcTemplate.update(insert, 16302, "本级模板", "1101000");
		jdbcTemplate.update(insert, 16303, "下级模板", "1101010");
		signInAt("1101000");
		// Signed in at 1101000, the list holds the template of 1100000 and its own, and not that
		// of 1101010.
		assertEquals("上级模板 本级模板", listed("/ybt/CustomizationMainAction/simpleQueryContract", 163, "characterName"));
	}

	/**
	 * The text before the first space names the OutInfoAction method. The rest is spliced into the
	 * request's object after serialNumber, so "outPushProblem \"problemId\":..." posts to
	 * /ybt/OutInfoAction/outPushProblem.
	 */
	private String message(String object) throws Exception {
		return perform(post("/ybt/OutInfoAction/" + object.substring(0, object.indexOf(' '))).content(
				"{\"txLifeRequestJson\":{\"transType\":\"O1000001\",\"transRefGUID\":\"g16\",\"object\":{\"serialNumber\":\"SN16\","
						+ object.substring(object.indexOf(' ') + 1) + "}}}")).getResponse().getContentAsString();
	}

	@Test
	public void problemInsertsLogAMessagePerPerson() throws Exception {
		// The same person fields go into both the push and the deal message.
		String kid = "\"realName\":\"张十六\",\"certiType\":\"0\",\"certiCode\":\"16\",\"singleCode\":\"S16\"";
		String answer = message("outPushProblem \"problemId\":16400,\"allOrApart\":\"1\",\"insuredUnits\":\"某单位\",\"proDetail\":\"缺材料\","
				+ "\"organId\":\"1000000\",\"pushName\":\"外包甲\",\"problemList\":[{\"id\":16401," + kid + ",\"problemDetails\":\"缺发票\"}]");
		// "000" in the answer marks success. The whole answer is the message shown on failure.
		assertEquals(answer, true, answer.contains("\"000\""));
		// The push created this sublist row for out id 16401. Its ID and OUT_PROBLEM_ID are fed
		// into the deal message.
		Map<String, Object> sub = jdbcTemplate.queryForMap("SELECT ID, OUT_PROBLEM_ID FROM T_CLAIM_OUT_PROBLEM_SUBLIST WHERE OUT_ID = 16401");
		String messages = "SELECT COUNT(*) FROM T_CLAIM_OUT_PROBLEM_MESSAGE WHERE OUT_PROBLEM_SUBLITE_ID = ? AND MESSAGE_DETAIL = ?";
		assertEquals(1, jdbcTemplate.queryForObject(messages, Integer.class, sub.get("ID"), "缺发票").intValue());

		// The deal message refers back by problemId and sublist id, and its opinion must be logged
		// as a second message for that person.
		answer = message("meDealProblem \"problemId\":" + sub.get("OUT_PROBLEM_ID") + ",\"result\":\"01\",\"dealPerson\":\"外包甲\","
				+ "\"dealOpinion\":\"已补\",\"problemList\":[{\"id\":" + sub.get("ID") + "," + kid + ",\"result\":\"01\",\"opinion\":\"发票已补\"}]");
		assertEquals(answer, true, answer.contains("\"000\""));
		assertEquals(1, jdbcTemplate.queryForObject(messages, Integer.class, sub.get("ID"), "发票已补").intValue());
	}
}
