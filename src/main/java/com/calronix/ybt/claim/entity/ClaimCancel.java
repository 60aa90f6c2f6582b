/*
 * Reuses every field and behavior of ClaimBatchCancel, adding only its own serialization version.
 */
package com.calronix.ybt.claim.entity;

/**
 * 分案撤销的核心返回(报文体Body的ClaimCancel节点): 与撤销请求ClaimBatchCancel同一结构,
 * 带回撤销结论、错误代码/描述和各赔案的撤销明细。
 */
public class ClaimCancel extends ClaimBatchCancel {
	private static final long serialVersionUID = 4618236593301174532L;
}
