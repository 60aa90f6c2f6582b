package com.calronix.ybt.contract.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.contract.entity.RecognizeeInfoProductLia;

/**
 * @Description:被保人产品责任业务接口
 * @className:RecognizeeInfoProductLiaService.java
 */
public interface RecognizeeInfoProductLiaService extends BaseService<RecognizeeInfoProductLia>{

}
