/*
 * Service for medical catalogue records, with plain CRUD and a bulk import from Excel, all
 * persisted through the injected DAO. add and update first check that the list number is not
 * already in use, and update treats a zero row count as stale data. The import runs in order:
 * importMedicalTreatmentsFromExcel checks the file type, gets a stream from UploadUtil, converts
 * it with ConvertVoToExcel and stamps a creation time on each row. It then passes the rows to
 * importExcel, which checks and inserts each one and returns only the rows that did not go in.
 */
package com.calronix.ybt.basefeature.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.common.tools.base.utils.ZhConvertPYorWB;
import com.calronix.ybt.basefeature.dao.MedicalTreatmentsDao;
import com.calronix.ybt.basefeature.entity.MedicalTreatments;
import com.calronix.ybt.basefeature.service.MedicalTreatmentsService;
import com.calronix.ybt.basefeature.utils.ConvertHelper;
import com.calronix.ybt.basefeature.utils.UploadUtil;

import java.io.InputStream;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * 医疗目录表 服务接口实现类
 *
 */
@Service
public class MedicalTreatmentsServiceImpl implements
        MedicalTreatmentsService {
    private Log LOG = LogFactory.getLog(MedicalTreatmentsServiceImpl.class);

    /**
     * Used only by remove, to turn a message key into localized text.
     */
    @Autowired
    I18nSupport i18nSupport;
    @Autowired(required=true)
    private MedicalTreatmentsDao dao;

    @Override
    public MedicalTreatments add(MedicalTreatments entity) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("开始添加");
        }
        // A new record always starts at data version 1, and this is set before the duplicate
        // lookup.
        entity.setDataVersion(new Long(1));
        // Any non-null match from checkListNumberIsHave counts as a duplicate and stops the insert
        // with an exception.
        MedicalTreatments medicalTreatments = dao.checkListNumberIsHave(entity);
        if(medicalTreatments != null){
            throw new ServiceException("该疾病编码或者名称已经存在不能重复写入！");
        }else{
            Integer count=dao.create(entity);
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("添加成功");
        }
        return entity;
    }

    @Override
    public MedicalTreatments update(MedicalTreatments entity) {
        String nubmer = entity.getListNumber();
        // A list number may be held only by the record being updated. For example, when updating
        // id 5 with code "A01", a match on id 5 alone passes, but a match on id 7 throws.
        List<MedicalTreatments> medicalTreatmentsInfos = dao.getMedicalTreatmentsInfoByListNumber(nubmer);
        if(medicalTreatmentsInfos.size()>0){
            for(MedicalTreatments medicalTreatments:medicalTreatmentsInfos){
                if(medicalTreatments.getId().equals(entity.getId())){
                }else{
                    LOG.warn("项目编码不能重复，已经存在："+nubmer);
                    throw new ServiceException("项目编码不能重复，已经存在："+nubmer);
                }
            }
        }
        // dao.update returns the affected row count, and a count below 1 is reported as a
        // concurrent change.
        int count = dao.update(entity);
        if(count < 1){
            LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！" + entity.toString());
            throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
        }
        return entity;
    }

    @Override
    public void remove(MedicalTreatments entity) {
        // A delete blocked by a constraint arrives as DataIntegrityViolationException and is
        // rethrown as a ServiceException with the localized "common.delete.record.error" text.
        try {
            dao.deleteByPrimaryKey(entity.getId());
        } catch (DataIntegrityViolationException e) {
            LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
            throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
        }
    }

    @Override
    public MedicalTreatments findByPrimaryKey(long id) {
        return dao.getByPrimaryKey(id);
    }

    @Override
    public PageList<MedicalTreatments> getByCondition(PageList<MedicalTreatments> pageList) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("分页查询结果集，输入条件为：" + pageList);
        }
        // The DAO reads its paging and filter values from pageList and the results are written
        // back into it, so the caller's object is changed and returned.
        List<MedicalTreatments> record = dao.getByCondition(pageList);
        pageList.setItems(record);
        if (LOG.isDebugEnabled()) {
            LOG.debug("查詢完成");
        }
        return pageList;
    }
    /**
     * 根据主键ID集合批量删除
     *
     * @param list 需要删除的ID集合
     * @return 0
     */
    public int batchDeleteByIds(List list) {
        LOG.debug("根据id集合=" + list + "进行批量删除");
        // Unlike remove, exceptions from the DAO here pass through unwrapped.
        dao.batchDeleteByIds(list);
        if (LOG.isDebugEnabled()) {
            LOG.debug("批量删除用户信息成功");
        }
        return 0;
    }
    /**
     * 方法名: importMedicalTreatmentsFromExcel</br>
     * 详述: 从上传的Excel文件导入医疗目录，返回导入失败和出错的记录
     */
    public List<MedicalTreatments> importMedicalTreatmentsFromExcel(HttpSession session,HttpServletRequest request, HttpServletResponse response,String userId, MultipartFile file) {
        InputStream streamIn = null;
        List<MedicalTreatments> list = null;
        // The file type is checked before any upload, and a null stream from UploadUtil is treated
        // as an empty file.
        if(!UploadUtil.validateFileTypexls(file)){
            LOG.warn("上传文件不是EXCEL不能上传！");
            throw new ServiceException("上传文件不是EXCEL不能上传！请重新上传");
        }
        streamIn = UploadUtil.upload(file);
        if(streamIn == null){
            LOG.warn("上传文件为空！");
            throw new ServiceException("上传文件为空！请重新导入数据");
        }
        // A null result and an empty list are rejected with the same message.
        List<MedicalTreatments> lists = ConvertVoToExcel(streamIn);
        if(lists == null){
            LOG.warn("没有可导入的目录！");
            throw new ServiceException("没有可导入的目录！");
        }
        if(lists.size()==0){
            LOG.warn("没有可导入的目录！");
            throw new ServiceException("没有可导入的目录！");
        }
        List<MedicalTreatments> items = new ArrayList<MedicalTreatments>();
        MedicalTreatments item = new MedicalTreatments();
        for(int i=0;i<lists.size();i++){
            item = lists.get(i);
            // Each row calls currentTimeMillis on its own, so creation times within one import can
            // differ by a few milliseconds.
            item.setCreateDate(new Timestamp(System.currentTimeMillis()));
            items.add(item);
        }
        // The returned list holds only failed rows, so an empty list means every row was inserted.
        list = importExcel(session, request , response, items, "");
        return list;
    }
    /**
     * 方法名: ConvertVoToExcel</br>
     * 详述: 将Excel输入流中的信息转换为医疗目录列表
     */
    public List<MedicalTreatments> ConvertVoToExcel(InputStream infilestream) {
        return ConvertHelper.ConvertTreatmentsFormExcel(infilestream);
    }
    /**
     * importExcel(方法简述)</br>
     * 详述: 实现导入
     */
    protected List<MedicalTreatments> importExcel(HttpSession session, HttpServletRequest request, HttpServletResponse response, List list, String userId) {
        // The "SS" pattern pads milliseconds to at least two digits, so 45 ms prints "45" and 123
        // ms prints "123", giving an id 16 or 17 characters long. The id is used only in the
        // remark text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSS");
        String id = sdf.format(new Date());
        StringBuilder dealRemark = new StringBuilder();
        dealRemark.append("医疗目录导入，业务ID为："+id);
        List<MedicalTreatments> listreturn = new ArrayList<MedicalTreatments>();
        // listhashave holds rows that failed validation or the duplicate check, listsucess holds
        // inserted rows and listerror holds rows whose insert threw.
        List<MedicalTreatments> listhashave = new ArrayList<MedicalTreatments>();
        List<MedicalTreatments> listsucess = new ArrayList<MedicalTreatments>();
        List<MedicalTreatments> listerror = new ArrayList<MedicalTreatments>();
        for (Iterator iterator = list.iterator(); iterator.hasNext();) {
            MedicalTreatments medicalTreatments = (MedicalTreatments) iterator.next();
            // pym and wbm come from get_hz_pywb on the medical name, with mode 3 and mode 4, and
            // are then upper-cased and trimmed.
            medicalTreatments.setPym(ZhConvertPYorWB.get_hz_pywb(medicalTreatments.getMedicalName(), 3).toUpperCase().trim());
            medicalTreatments.setWbm(ZhConvertPYorWB.get_hz_pywb(medicalTreatments.getMedicalName(), 4).toUpperCase().trim());
            medicalTreatments.setDataVersion(new Long("1"));
            // The parameter is parsed again for every row. If it is missing or not numeric, a
            // NumberFormatException leaves the loop, and rows inserted before it stay in the
            // database.
            long medicalMainId = Long.parseLong(request.getParameter("medicalMainId"));
            medicalTreatments.setMedicalMainId(medicalMainId);
            // A list number that is null or only whitespace fails. The name check below rejects
            // only null or exactly "", so a name of spaces passes.
            if(medicalTreatments.getListNumber()==null ||medicalTreatments.getListNumber().trim().equals("")){
                medicalTreatments.setUploadFlage("失败");
                medicalTreatments.setErrorStr("项目编码不能为空！");
                listhashave.add(medicalTreatments);
                continue;
            }
            if(medicalTreatments.getMedicalName()==null ||medicalTreatments.getMedicalName().equals("")){
                medicalTreatments.setUploadFlage("失败");
                medicalTreatments.setErrorStr("医疗项目名称不能为空！");
                listhashave.add(medicalTreatments);
                continue;
            }
            MedicalTreatments item = dao.checkListNumberIsHave(medicalTreatments);
            if(item!=null){
                medicalTreatments.setUploadFlage("失败");
                medicalTreatments.setErrorStr("项目编码重复！");
                listhashave.add(medicalTreatments);
                continue;
            }
            // An insert failure is caught for each row, so one bad row does not stop the rest, and
            // the exception message becomes the row's errorStr.
            try {
                dao.create(medicalTreatments);
                medicalTreatments.setUploadFlage("成功！");
                listsucess.add(medicalTreatments);
            } catch (Exception e) {
                // Rows that fail on an insert exception are flagged "失败！", while rows that fail
                // validation are flagged "失败" with no mark.
                medicalTreatments.setUploadFlage("失败！");
                medicalTreatments.setErrorStr(e.getMessage());
                listerror.add(medicalTreatments);
            }
        }
        dealRemark.append("\n 导入成功条数："+listsucess.size());
        dealRemark.append("\n 导入失败条数："+listhashave.size());
        dealRemark.append("\n 导入错误条数："+listerror.size());
        // Validation failures come first in the result, followed by insert errors.
        if(listhashave!=null){
            listreturn.addAll(listhashave);
        }
        if(listerror!=null){
            listreturn.addAll(listerror);
        }
        return listreturn;
    }
}
