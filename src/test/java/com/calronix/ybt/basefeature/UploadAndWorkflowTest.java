/*
 * Exercises the upload and workflow actions through MockMvc. The first test uploads one file for
 * the sendCode BF-S1, finds the batch by that key, checks the stored file on disk and then updates
 * the batch status. The other tests define workflows from "order:name" task strings, then read
 * back the chain of previous and next task ids, including after an update that drops a task and
 * for a flow with one task.
 */
package com.calronix.ybt.basefeature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;

import java.io.File;

import org.codehaus.jackson.JsonNode;
import org.junit.Test;
import org.springframework.mock.web.MockMultipartFile;

/** File uploads (batch and stored files) and workflow definitions with their task chains. */
public class UploadAndWorkflowTest extends BasefeatureTestBase {

	@Test
	public void uploadStoresTheFilesOfABatch() throws Exception {
		json(fileUpload("/ybt/FileUploadMainAction/upload").file(new MockMultipartFile("fileToUpload", "list.xls", "application/vnd.ms-excel",
				new byte[] { 1, 2, 3 })).param("sendCode", "BF-S1").param("customId", "7").param("functionType", "1")
				.contextPath("/ybt").servletPath("/FileUploadMainAction/upload").session(session));
		// count returns the single number the query yields, here the id of the batch whose
		// BUSINESS_KEY_ID is the sendCode.
		long main = count("SELECT ID FROM T_FILE_UPLOAD_MAIN WHERE BUSINESS_KEY_ID = 'BF-S1'");
		JsonNode files = json(as("/FileUploadDetailAction/simpleQuery").param("rows", "10").param("page", "1")
				.param("fileUploadMainId", String.valueOf(main)));
		assertEquals(1, files.get("total").getIntValue());
		JsonNode file = files.get("rows").get(0);
		assertEquals("list.xls", file.get("originalFileName").getTextValue());
		// The stored copy lies at relativePath/storageFileName and holds exactly the three
		// uploaded bytes.
		assertEquals(3, new File(file.get("relativePath").getTextValue(), file.get("storageFileName").getTextValue()).length());

		// The new processStatus is read back by findById as the text "2".
		json(as("/FileUploadMainAction/update").param("id", String.valueOf(main)).param("processStatus", "2"));
		assertEquals("2", json(as("/FileUploadMainAction/findById").param("id", String.valueOf(main))).get("data").get("processStatus")
				.getTextValue());
	}

	@Test
	public void workflowDefinitionWithTaskChain() throws Exception {
		assertEquals("受理", json(as("/WorkflowDefAction/getTaskDic")).get(0).get("text").getTextValue());
		// Each task is given as "order:name", so this flow has tasks 1, 2 and 3.
		long flow = json(as("/WorkflowDefAction/add").param("flowname", "BF理赔流程").param("orgnum", "1000000").param("type", "2")
				.param("taskIds", "1:受理", "2:理算", "3:审核")).get("data").get("id").getLongValue();
		String id = String.valueOf(flow);
		JsonNode chain = json(as("/WorkflowDefAction/queryTask").param("flowId", id));
		// Each task points to its neighbours: task 1 has next 2, and task 2 has prev 1 and next 3.
		assertEquals(3, chain.size());
		assertEquals(2, chain.get(0).get("nextid").getIntValue());
		assertEquals(1, chain.get(1).get("prvid").getIntValue());
		assertEquals(3, chain.get(1).get("nextid").getIntValue());
		// Other flows of this org and type may exist, so the count is only checked to be at least
		// 1.
		assertTrue(json(as("/WorkflowDefAction/checkFlow").param("orgNum", "1000000").param("type", "2")).get("count").getIntValue() >= 1);

		// The update keeps tasks 1 and 3, so task 1's next becomes 3.
		json(as("/WorkflowDefAction/update").param("id", id).param("dateflag", "1").param("upTaskids", "1:受理", "3:审核"));
		JsonNode tasks = json(as("/WorkflowDefAction/queryTaskDef").param("flowId", id));
		assertEquals(2, tasks.size());
		// queryTaskDef names the field nextId, while queryTask above names it nextid.
		assertEquals(3, tasks.get(0).get("nextId").getLongValue());
		assertEquals(1, json(as("/WorkflowDefAction/simpleQuery").param("rows", "10").param("page", "1").param("flowname", "BF理赔"))
				.get("total").getIntValue());
		json(as("/WorkflowDefAction/deleteById").param("id", id));
		assertEquals(0, count("SELECT COUNT(1) FROM T_WORKFLOW_DEF WHERE ID = ?", flow));
	}

	@Test
	public void workflowWithOneTask() throws Exception {
		long flow = json(as("/WorkflowDefAction/add").param("flowname", "BF单步流程").param("orgnum", "1000000").param("type", "2")
				.param("taskIds", "1:受理")).get("data").get("id").getLongValue();
		JsonNode tasks = json(as("/WorkflowDefAction/queryTaskDef").param("flowId", String.valueOf(flow)));
		assertEquals(1, tasks.size());
		// A task with no successor has the next id -1.
		assertEquals(-1, tasks.get(0).get("nextId").getLongValue());
	}
}
