/*
 * Builds mock product rows for a project detail list.
 */
package cn.evvibex.tdztproject.app.utils;

import cn.evvibex.tdztproject.app.model.ProductListRowModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 测试用的模拟数据
 */
public class TextData {
	
	public String getLoginInfo(){
		return "";
	}

	/**
	 * 项目详情的模拟数据
	 */
	public static List<ProductListRowModel> getProjectDetail(int num){
		List<ProductListRowModel> detailModels = new ArrayList<ProductListRowModel>();
		ProductListRowModel detailModel1 = new ProductListRowModel();
		detailModel1.setfName("某贸易企业采购融资20万");
		detailModels.add(0,detailModel1);
		// For num = 7 the list holds seven rows. Index 0 has a fixed name, indexes 1 to 4 and 6
		// get a fixed prefix plus the index, and index 5 gets an empty name. A num of 1 or less
		// still yields the single first row.
		for(int i = 1;i<num;i++){
			ProductListRowModel detailModel = new ProductListRowModel();
			if(i == 5){
				detailModel.setfName("");
				detailModels.add(i,detailModel);
			}else{
				detailModel.setfName("微软投资"+i);
				detailModels.add(i,detailModel);
			}
		}
		return detailModels;
	}
	
	
	private void setFilter(){
		
	}
	
}
