/*
 * Forwards battery broadcasts to a Unity object: for each received intent it sends the charge
 * fraction and a charging flag, both as strings, through UnityPlayer.UnitySendMessage. SetCallBack
 * must be called first to name the target object and the two callback methods, because until then
 * all three fields are null.
 */
package com.DRAVEBEX.Doudz.vivo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.unity3d.player.UnityPlayer;

public class BatteryReceiver extends BroadcastReceiver {
    //注册广播获取电池电量

    String objName;
    String batteryCallBack;
    String batteryChargingState;
    public void SetCallBack(String obj,String batCallBack,String batChargingState){
        this.objName=obj;
        this.batteryCallBack=batCallBack;
        this.batteryChargingState=batChargingState;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // Charge fraction is level divided by scale, with the cast applied before dividing so the
        // result is not truncated; for example, level 45 and scale 100 give 0.45.
        float battery = (float)intent.getExtras().getInt("level")/intent.getExtras().getInt("scale");
        int state=intent.getExtras().getInt("status");

        //获得要发送消息的节点
        UnityPlayer.UnitySendMessage(objName,batteryCallBack,battery+"");
        // Charging and full both report "1". Any other status reports "0".
        switch (state){
            case BatteryManager.BATTERY_STATUS_CHARGING:
                //正在充电
                UnityPlayer.UnitySendMessage(objName,batteryChargingState,1+"");
                break;
            case BatteryManager.BATTERY_STATUS_FULL://表示充满
                UnityPlayer.UnitySendMessage(objName,batteryChargingState,1+"");
                break;
            default://其他状态
                UnityPlayer.UnitySendMessage(objName,batteryChargingState,0+"");
                break;
        }
    }
}
