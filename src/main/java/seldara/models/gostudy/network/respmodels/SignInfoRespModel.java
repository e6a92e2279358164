/*
 * Holds the sign-in status of a training: a message, flags for sign-in, sign-out and joining, the
 * training status and name, and start and end times. All flags are ints, so each value is stored
 * exactly as received, and unset ones read 0. The start and end times are kept as Strings and are
 * never parsed here.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

public class SignInfoRespModel extends ResponseModel {

    /**
     * msg :
     * signFlag : 1
     * haveSignIn : 1
     * trainStatus : 3
     * haveSignOut : 0
     * trainName : sdfghjk
     * haveJoin : 0
     */

    private String msg;
    /**
     * No range is shown for signFlag; it is stored and returned unchanged.
     */
    private int signFlag;

    private int haveSignIn;//是否签到
    /**
     * Values outside the listed range are kept as they are, so callers branching on trainStatus
     * need a default branch for them.
     */
    private int trainStatus;//进行状态，0未开始，1进行，2已结束
    private int haveSignOut;//是否签退
    private String trainName;//培训名
    private int haveJoin;//是否参培

    private String trainEndTime;
    private String trainStartTime;


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getSignFlag() {
        return signFlag;
    }

    public void setSignFlag(int signFlag) {
        this.signFlag = signFlag;
    }

    public int getHaveSignIn() {
        return haveSignIn;
    }

    public void setHaveSignIn(int haveSignIn) {
        this.haveSignIn = haveSignIn;
    }

    public int getTrainStatus() {
        return trainStatus;
    }

    public void setTrainStatus(int trainStatus) {
        this.trainStatus = trainStatus;
    }

    public int getHaveSignOut() {
        return haveSignOut;
    }

    public void setHaveSignOut(int haveSignOut) {
        this.haveSignOut = haveSignOut;
    }

    public String getTrainName() {
        return trainName;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
    }

    public int getHaveJoin() {
        return haveJoin;
    }

    public void setHaveJoin(int haveJoin) {
        this.haveJoin = haveJoin;
    }

    public String getTrainEndTime() {
        return trainEndTime;
    }

    public void setTrainEndTime(String trainEndTime) {
        this.trainEndTime = trainEndTime;
    }

    public String getTrainStartTime() {
        return trainStartTime;
    }

    public void setTrainStartTime(String trainStartTime) {
        this.trainStartTime = trainStartTime;
    }
}
