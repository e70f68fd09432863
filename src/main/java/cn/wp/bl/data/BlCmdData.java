package cn.wp.bl.data;

/**
 * Result of one package. BaDataResolver stores the tail byte in crcCode as decimal text and clears
 * cmdStatus when the size check fails.
 */
public class BlCmdData extends BlData {

    //CRC verification check code
    private String crcCode = "";
    //command head, 1. control command (start/stop/restart), 2.heart beat of keeping the connection,
    // 3. configuration and system status report
    private int headCMD = 0;
    //command status represents whether the command is working or not.
    //the value of true represents this comand is working as it should be,
    //and false means something is wrong in the command.
    private boolean cmdStatus = true;


    public String getCrcCode() {
        return crcCode;
    }

    public void setCrcCode(String crcCode) {
        this.crcCode = crcCode;
    }

    public int getHeadCMD() {
        return headCMD;
    }

    public void setHeadCMD(int headCMD) {
        this.headCMD = headCMD;
    }

    public boolean isCmdStatus() {
        return cmdStatus;
    }

    public void setCmdStatus(boolean cmdStatus) {
        this.cmdStatus = cmdStatus;
    }
}
