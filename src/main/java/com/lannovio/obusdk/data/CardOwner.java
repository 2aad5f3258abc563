/*
 * Holds owner details read from a hex response ending in the status word "9000". parseFromString
 * checks the response, converts it with MyUtil.hexToBin, and reads the two text fields from the
 * resulting array with MyUtil.byteToString; the other three fields are sliced straight from the
 * hex text. printData logs each field separately, and getString joins them into CRLF-separated
 * lines.
 */
package com.lannovio.obusdk.data;

import com.lannovio.obusdk.manage.MyUtil;
import com.lannovio.obusdk.utils.XDebug;

import java.io.Serializable;

public class CardOwner implements Serializable{
	private static final long serialVersionUID = 1L;
	private String ownerId="";// 车辆所属单位
	private String staffId="";// 员工号
	private String ownerName="";// 车主姓名
	private String ownerLicenseNumber="";//车辆所有人清单
	private String ownerLicenseType="";// 车辆所有人资格类型

	/**
	 * Each field goes out as its own log line under the tag "CardOwner".
	 */
	public void printData()
	{
		logOut("ownerId = " + ownerId);
		logOut("staffId = " + staffId);
		logOut("ownerName = " + ownerName);
		logOut("ownerLicenseNumber = " + ownerLicenseNumber);
		logOut("ownerLicenseType = " + ownerLicenseType);
	}
	
	private void logErr(String msg)
	{
		// Errors are logged under the tag "CardRecord", not "CardOwner".
		XDebug.log_e("CardRecord", msg);
	}

	private void logOut(String msg)
	{
		XDebug.log_i("CardOwner", msg);
	}

	public String getString()
	{
		String tmp_str = "";

		String st_recData = null;
		tmp_str = "ownerId = " + ownerId;
		st_recData = tmp_str;
		tmp_str = "staffId = " + staffId;
		st_recData = st_recData + "\r\n" + tmp_str;
		tmp_str = ("ownerName = " + ownerName);
		st_recData = st_recData + "\r\n" + tmp_str;
		tmp_str = ("ownerLicenseNumber = " + ownerLicenseNumber);
		st_recData = st_recData + "\r\n" + tmp_str;
		tmp_str = ("ownerLicenseType = " + ownerLicenseType);
		st_recData = st_recData + "\r\n" + tmp_str;

		return st_recData;
	}
	
	public String getOwnerId() {
		return ownerId;
	}

	public String getStaffId() {
		return staffId;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public String getOwnerLicenseNumber() {
		return ownerLicenseNumber;
	}

	public String getOwnerLicenseType() {
		return ownerLicenseType;
	}


	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public void setStaffId(String staffId) {
		this.staffId = staffId;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public void setOwnerLicenseNumber(String ownerLicenseNumber) {
		this.ownerLicenseNumber = ownerLicenseNumber;
	}

	public void setOwnerLicenseType(String ownerLicenseType) {
		this.ownerLicenseType = ownerLicenseType;
	}

	public boolean parseFromString(String response)
	{
		// Each rejection returns before any field is assigned, so earlier values survive a failed
		// parse.
		if(response==null)
			return false;
		int len=response.length();
		// Requires at least 114 characters, the last four of which are the status word "9000".
		if(len<114)
		{
			logErr("response="+response);
			return false;
		}

		String sw12=response.substring(len-4,len);
		if(!sw12.equals("9000"))
		{
			logErr("response="+response);
			return false;
		}

		byte[] out= MyUtil.hexToBin(response);
		// The arguments 2, 20, 22 and 32 are positions and limits in the array out, while the
		// substring calls below count characters of response.
		ownerName=MyUtil.byteToString(out, 2, 20);
		ownerLicenseNumber=MyUtil.byteToString(out, 22, 32);
		// ownerId and staffId are the first two hex pairs; ownerLicenseType at 108 to 110 ends
		// just before the status word of a 114-character response.
		ownerId=response.substring(0,2);
		staffId=response.substring(2,4);
		ownerLicenseType=response.substring(108,110);
		return true;
	}
}
