/*
 * Service contract for links between medical treatment classifications, offering paged lookups of
 * classifications and of links already stored, each taking and returning a PageList, plus an Excel
 * import that turns an uploaded file into link records.
 */
package com.calronix.ybt.basefeature.service;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.basefeature.entity.MedicalTreatmentLink;
import com.calronix.ybt.basefeature.entity.MedicalTreatments;

import java.io.InputStream;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * The import receives the target and origin classification main ids as primitive longs, so neither
 * can be null, and convertVoToExcel returns an untyped List.
 */
public interface MedicalTreatmentLinkService extends BaseService<MedicalTreatmentLink> {
    
    /**
     * 根据两个医疗分类查询对应的目标医疗分类
     */
    PageList<MedicalTreatments> getByIdFirstAndIdSecond(PageList<MedicalTreatments> pageList);
    
    /**
     * 获取医疗分类
     */
    PageList<MedicalTreatments> getOriginListbyId(PageList<MedicalTreatments> pageList);
    
    /**
     * 获取关联表内对应的映射
     */
    PageList<MedicalTreatmentLink> getAlreadyLink(PageList<MedicalTreatmentLink> pageList);
    
    /**
     * EXCEL导入映射
     */
    List<MedicalTreatmentLink> importMedicalTreatmentLinkFromExcel(long targetMedicalMainIdFirst, long originMedicalMainId, MultipartFile file);
    
    /**
     * 把EXCEL映射
     */
    List convertVoToExcel(InputStream inputStream);
    
}
