/*
 * Collects Bluetooth scan hits and filters them by device-name prefix. addDevice records each
 * discovered device once per address and keeps its latest signal strength. findScanDevice matches
 * a name against the prefixes enabled in scanDeviceFlag. isJYJLDevice and getJYJLDeviceList apply
 * that filter to one device or to the stored list. setScanDevice narrows the filter to a single
 * caller-given prefix, and entries stay until clear is called.
 */
package com.lannovio.obusdk.manage;

import android.bluetooth.BluetoothDevice;

import com.lannovio.obusdk.data.Device;

import java.util.ArrayList;
import java.util.List;

public class BleScanResult
{
    String[] scanDeviceName = null;
    /**
     * Bits are checked against scanDeviceName indices; bits 10 and above have no prefix and are
     * ignored.
     */
    int scanDeviceFlag = 0;     /* flag表示允许扫描的设备名称类型    bit0-LANNOVIO bit1-JY bit2-GANX-100/01 bit3-SD_BT_WX bit4-GV ... bit7-ETC，0表示所有设备都通过 */
    /**
     * Holds one entry per device address, in discovery order; getItem indexes into it.
     */
    List<Device> deviceList = null;

    public BleScanResult() {
        deviceList = new ArrayList<>();
        scanDeviceName = new String[10];
        scanDeviceName[0] = "LANNOVIO";
        scanDeviceName[1] = "JY";
        scanDeviceName[2] = "GANX-100/01";
        scanDeviceName[3] = "SD_BT_WX";
        scanDeviceName[4] = "GV";
        scanDeviceName[5] = "ZYT";
        scanDeviceName[6] = "36";
        scanDeviceName[7] = "ETC";
        scanDeviceName[8] = "GXETC_GV";
        scanDeviceName[9] = "LJ";
        // 0x3ff enables all ten prefixes.
        scanDeviceFlag = 0x3ff;
    }

    /**
     * 设置特定设备名称
     * @param name 设备名称前缀
     */
    public void setScanDevice(String name) {
        // Overwrites the first default prefix and enables only bit 0, so afterwards only names
        // starting with this prefix match. Only the constructor enables all ten again.
        scanDeviceName[0] = name;
        scanDeviceFlag = 1;
    }

    /**
     * 判断是否要扫描的目标设备
     * @param name 设备名称
     * @return true=名称以允许的前缀开头
     */
    private boolean findScanDevice(String name) {
        if(name == null || name == "") {
            return false;
        }
        if(scanDeviceFlag == 0) {
            //所有设备都通过
            return true;
        }
        for(int i=0; i<scanDeviceName.length; i++) {
            // Prefix i is checked only when bit i of scanDeviceFlag is set.
            if(((1 << i) & scanDeviceFlag) != 0) {
                // A name shorter than the prefix can't match. The comparison is case-sensitive:
                // "JY123" passes the "JY" prefix but "jy123" fails.
                if(name.length() >= scanDeviceName[i].length()) {
                    String clipName = name.substring(0, scanDeviceName[i].length());
                    if(scanDeviceName[i].equals(clipName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void clear()
    {
        deviceList.clear();
    }
    private int getCount() {
        return deviceList.size();
    }
    private Device getItem(int position) {
        if(position >= deviceList.size())
            return null;
        return deviceList.get(position);
    }

    /**
     * 获取所有蓝牙设备列表
     */
    public List<Device> getAllDeviceList(){
        // Returns the live internal list, so callers see later additions and clear.
        return deviceList;
    }

    /**
     * 判断发现的设备是否是目标设备
     * @param bluetoothDevice 发现的设备
     * @return true=目标设备
     */
    public boolean isJYJLDevice(BluetoothDevice bluetoothDevice) {
        if(bluetoothDevice == null)
            return false;
        if(findScanDevice(bluetoothDevice.getName())){
            return true;
        }
        return false;
    }
    /**
     * 获取按信号强度从强到弱排列的目标设备列表
     * @param jylxDeviceList 用于返回设备的列表
     * @return false=未找到设备，true=找到
     */
    public boolean getJYJLDeviceList(List<Device> jylxDeviceList) {
        if(jylxDeviceList == null)
            return false;

        int num = getCount();
        if(num == 0)
            return false;
        Device tempDevice;
        if(num == 1) {      //只有1个设备，不需要去找信号强度最强的设备列表
            tempDevice = getItem(0);
            if(findScanDevice(tempDevice.getDeviceName())){
                Device _tempDevice = new Device();
                _tempDevice.setDeviceName(tempDevice.getDeviceName());
                _tempDevice.setAddress(tempDevice.getAddress());
                _tempDevice.setRssi(tempDevice.getRssi());
                jylxDeviceList.add(_tempDevice);
                MyUtil.writeLog("getJYJLDeviceList0: num = " + jylxDeviceList.size());
                return true;
            }else{
                return false;   /* 没有找到设备 */
            }
        }else{
            //先提取设备的信号强度
            byte[] rssi = new byte[num];
            boolean itemFlag = false;
            int count = 0;
            for(Device device: deviceList) {
                if(device.getDeviceName()==null) {
                    rssi[count] = (byte)0x80;
                }else {
                    if(findScanDevice(device.getDeviceName())){
                        rssi[count] = (byte)device.getRssi();
                        itemFlag = true;/* 有找到设备的标志，否则无设备 */
                    }else {
                        rssi[count] = (byte)0x80;
                    }
                }
                count++;
            }
            if(!itemFlag){
                return false;/* 没有找到设备 */
            }else{/* 有找到设备 */
                byte rssiMax = 0;
                int max = 0;
                // Selection sort by descending signal. Each pass finds the strongest slot not yet
                // marked, marks it -128 so it is not taken again, and copies that device out.
                // Example: rssi {-60, -128, -40} yields index 2, then index 0, and the third pass
                // finds only -128 and stops.
                for(int j=0; j<num; j++){/* 已取出的记录清除，避免重复 */
                    rssiMax = rssi[j];
                    max = j;
                    for(int i=0; i<num; i++){/* 循环找出最大的 */
                        if(rssi[i] > rssiMax){
                            rssiMax = rssi[i];
                            max = i;
                        }
                    }
                    rssi[max] = (byte)0x80;
                    // -128 is the smallest byte value, so a maximum of -128 means no candidates
                    // remain.
                    if(rssiMax == (byte)0x80){
                        break;
                    }
                    tempDevice = getItem(max);
                    // Copies name, address and RSSI into a new Device, so the caller's list is
                    // separate from later updates to stored entries.
                    Device _tempDevice = new Device();
                    _tempDevice.setDeviceName(tempDevice.getDeviceName());
                    _tempDevice.setAddress(tempDevice.getAddress());
                    _tempDevice.setRssi(tempDevice.getRssi());
                    jylxDeviceList.add(_tempDevice);
                }
                MyUtil.writeLog("getJYJLDeviceList1: num = " + jylxDeviceList.size());
                return true;
            }
        }
    }

    /**
     * 将发现的设备存入列表，已存在的设备只更新信号强度
     * @param device 发现的设备
     * @param rssi 信号强度
     */
    public void addDevice(BluetoothDevice device, int rssi)
    {
        boolean deviceFound = false;
        for(Device _device: deviceList) {
            // Matching is by address, so a device seen again only has its RSSI updated and keeps
            // the name stored first.
            if (_device.getAddress().equals(device.getAddress())) {
                _device.setRssi(rssi);
                deviceFound = true;
                break;
            }
        }
        if(!deviceFound){
            Device _device = new Device();
            // Devices reported without a name are never stored.
            if(device.getName() == null)    //不要空设备名称
                return;
            _device.setDeviceName(device.getName());
            _device.setAddress(device.getAddress());
            _device.setRssi(rssi);
            deviceList.add(_device);
        }
    }
}
