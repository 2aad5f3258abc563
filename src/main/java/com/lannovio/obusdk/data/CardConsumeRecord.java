/*
 * Holds one consume record read from a hex response string, with every field kept as raw hex text.
 * parseFromString checks the length and the trailing status word "9000", then cuts each field from
 * a fixed character range. getString renders all fields as aligned name=value lines. Fields start
 * as "", so getString before a successful parse shows empty values.
 */
package com.lannovio.obusdk.data;

import com.lannovio.obusdk.utils.XDebug;

import java.io.Serializable;

public class CardConsumeRecord implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Each field holds two hex characters per byte of the size given in its comment; the sizes add
	 * up to 43 bytes, or 86 characters.
	 */
	private String applicationId="";//应用版本标识符(1byte)
	private String recordLength="";//消费记录长度(1byte)
	private String applicationLockFlag="";//应用锁定标志(1byte)
	private String tollRoadNetworkId="";//收费路网标识(2byte)
	private String tollStationId="";//收费站标识(2byte)
	private String tollLaneId="";//收费车道号(1byte)
	private String timeUnix="";//交易日期时间Unix(4byte)
	private String vehicleModel="";//车型(1byte)
	private String passStatus="";//通行状态(1byte)
	private String reserve1="";//保留(9byte)
	private String staffNo="";//员工号(3byte)
	private String mtcSequenceNo="";//MTC交易流水(1byte)
	private String vehicleNumber="";//车牌号码(12byte)
	private String reserve2="";//保留(4byte)

    /**
     * One line per field, separated by CRLF, with names padded so the equals signs line up.
     */
    public String getString()
    {
        String tmp_str = "";
        String st_recData = null;
		
		tmp_str="applicationId      ="+applicationId;
		st_recData = tmp_str;
		tmp_str="recordLength       ="+recordLength;
		st_recData = st_recData+"\r\n"+tmp_str;
		tmp_str=("applicationLockFlag="+applicationLockFlag);
		st_recData = st_recData+"\r\n"+tmp_str;
		tmp_str=("tollRoadNetworkId  ="+tollRoadNetworkId);
		st_recData = st_recData+"\r\n"+tmp_str;
		tmp_str=("tollStationId      ="+tollStationId);
		st_recData = st_recData+"\r\n"+tmp_str;
		tmp_str=("tollLaneId         ="+tollLaneId);
		st_recData = st_recData+"\r\n"+tmp_str;
		tmp_str=("timeUnix           ="+timeUnix);
		st_recData = st_recData+"\r\n"+tmp_str;
		tmp_str=("vehicleModel       ="+vehicleModel);
		st_recData = st_recData+"\r\n"+tmp_str;
		tmp_str=("passStatus         ="+passStatus);
		st_recData = st_recData+"\r\n"+tmp_str;
		tmp_str=("reserve1           ="+reserve1);
		st_recData = st_recData+"\r\n"+tmp_str;
		tmp_str=("staffNo            ="+staffNo);
		st_recData = st_recData+"\r\n"+tmp_str;
		tmp_str=("mtcSequenceNo      ="+mtcSequenceNo);
		st_recData = st_recData+"\r\n"+tmp_str;
		tmp_str=("vehicleNumber      ="+vehicleNumber);
		st_recData = st_recData+"\r\n"+tmp_str;
		tmp_str=("reserve2           ="+reserve2);
		st_recData = st_recData+"\r\n"+tmp_str;

        return st_recData;
    }

    public boolean parseFromString(String response)
	{
		// Every failure returns before any field is assigned, so a rejected response leaves the
		// previous values in place.
		if(response==null)
			return false;
		int len=response.length();
		// 90 is the 86 data characters plus the 4-character status word. Characters between 86 and
		// the status word in a longer response are ignored.
		if(len<90)
		{
			logErr("response="+response);
			return false;
		}

		// The status word is always the last four characters, wherever the data ends.
		String sw12=response.substring(len-4,len);
		if(!sw12.equals("9000"))
		{
			logErr("response="+response);
			return false;
		}
		// Offsets count hex characters, twice the byte offsets: the 12-byte vehicleNumber spans
		// characters 54 to 78 and reserve2 ends at 86.
		applicationId=response.substring(0,2);
		recordLength=response.substring(2,4);
		applicationLockFlag=response.substring(4,6);
		tollRoadNetworkId=response.substring(6,10);
		tollStationId=response.substring(10,14);
		tollLaneId=response.substring(14,16);
		timeUnix=response.substring(16,24);
		vehicleModel=response.substring(24,26);
		passStatus=response.substring(26,28);
		reserve1=response.substring(28,46);
		staffNo=response.substring(46,52);
		mtcSequenceNo=response.substring(52,54);
		vehicleNumber=response.substring(54,78);
		reserve2=response.substring(78,86);
		return true;
	}
	
	private void logErr(String msg)
	{
		// Errors are logged under the tag "CardRecord".
		XDebug.log_e("CardRecord", msg);
	}

	private void logOut(String msg)
	{
		XDebug.log_i("CardRecord", msg);
	}


	public String getApplicationId() {
		return applicationId;
	}

	public String getRecordLength() {
		return recordLength;
	}

	public String getApplicationLockFlag() {
		return applicationLockFlag;
	}


	public String getTollRoadNetworkId() {
		return tollRoadNetworkId;
	}


	public String getTollStationId() {
		return tollStationId;
	}


	public String getTollLaneId() {
		return tollLaneId;
	}


	public String getTimeUnix() {
		return timeUnix;
	}


	public String getvehicleModel() {
		return vehicleModel;
	}


	public String getPassStatus() {
		return passStatus;
	}


	public String getReserve1() {
		return reserve1;
	}


	public String getStaffNo() {
		return staffNo;
	}


	public String getMtcSequenceNo() {
		return mtcSequenceNo;
	}


	public String getVehicleNumber() {
		return vehicleNumber;
	}


	public String getReserve2() {
		return reserve2;
	}


	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}


	public void setRecordLength(String recordLength) {
		this.recordLength = recordLength;
	}

	public void setApplicationLockFlag(String applicationLockFlag) {
		this.applicationLockFlag = applicationLockFlag;
	}

	public void setTollRoadNetworkId(String tollRoadNetworkId) {
		this.tollRoadNetworkId = tollRoadNetworkId;
	}


	public void setTollStationId(String tollStationId) {
		this.tollStationId = tollStationId;
	}


	public void setTollLaneId(String tollLaneId) {
		this.tollLaneId = tollLaneId;
	}


	public void setTimeUnix(String timeUnix) {
		this.timeUnix = timeUnix;
	}


	public void setvehicleModel(String vehicleModel) {
		this.vehicleModel = vehicleModel;
	}


	public void setPassStatus(String passStatus) {
		this.passStatus = passStatus;
	}


	public void setReserve1(String reserve1) {
		this.reserve1 = reserve1;
	}


	public void setStaffNo(String staffNo) {
		this.staffNo = staffNo;
	}


	public void setMtcSequenceNo(String mtcSequenceNo) {
		this.mtcSequenceNo = mtcSequenceNo;
	}


	public void setVehicleNumber(String vehicleNumber) {
		this.vehicleNumber = vehicleNumber;
	}


	public void setReserve2(String reserve2) {
		this.reserve2 = reserve2;
	}
	
	
	
	
}
