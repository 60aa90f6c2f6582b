package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

/**
 * 既往理赔数据 (PushClaimstTxLife.recognizeeList)，字段由查询结果填充
 */
public class RecognizeeList implements Serializable {

	private static final long serialVersionUID = -2983655164663679778L;

}
