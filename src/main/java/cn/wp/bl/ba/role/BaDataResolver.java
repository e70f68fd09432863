/*
 * Turns raw package bytes into a BlCmdData. resolve hands each byte to headParser, bodyParser or
 * tailParser according to the switch fields, and those parsers flip the switches as the package
 * advances. The size field and the running count are both measured in bits, eight per byte, and
 * the tail compares the two to flag a bad length. Because the switches and counters are fields,
 * one instance must be fed a single stream's bytes in order.
 */
package cn.wp.bl.ba.role;

import android.util.Log;

import cn.wp.bl.data.BlCmdConfig;
import cn.wp.bl.data.BlCmdData;
import cn.wp.bl.data.BlData;
import cn.wp.bl.role.DataResolver;

/**
 * Stateful byte parser: two head bytes (command byte, then package size), then body bytes, then
 * one tail byte kept as the CRC. State carries over between resolve calls until a package's tail
 * byte, after which parsing starts again at a head byte.
 */
public class BaDataResolver implements DataResolver{

    private final String TAG = BaDataResolver.class.getSimpleName();
    private BlCmdData blCmdData = null;
    private boolean headInfoSwitch = true;
    private boolean bodyInfoSwitch = false;
    private boolean tailInfoSwitch = false;
    private boolean headSizeSwitch = false;
    private boolean parserStatus = true;

    /**
     * Package length in bits, taken from the second head byte; it ranges from 1 to 256.
     */
    private int packageSize = 0;
    /**
     * Bits consumed so far in the current package; tailParser resets it to 0.
     */
    private int currentPackageSize = 0;

    private void oneByteSizeAdded(){
        this.currentPackageSize += 8;
    }

    private boolean packageSizeVerified(){
        if (this.currentPackageSize == this.packageSize) {

            return true;
        }else{
            return false;
        }
    }

    private boolean isBody(){

        // True while more than one byte (8 bits) remains, which means the next byte is not yet the
        // tail.
        if ((this.packageSize - this.currentPackageSize) > 8) {
            return true;
        }else{

            return false;
        }
    }
    private byte charToByte(char c)
    {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    public byte[] stringToByte(String hexString)
    {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        hexString = hexString.toUpperCase();
        // Two hex digits make one byte, and with an odd length the last digit is ignored; for
        // example, "1a2F" gives {0x1A, 0x2F}.
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = (byte) (this.charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    private void headParser(byte head){

        // With page 1 and items 1, 2 and 3, these commands are 0x11, 0x12 and 0x13.
        byte ctrlCmd = cmdMaker(BlCmdConfig.HEAD_CMD.SERV_COM_CMD_ID_BASE_PAGE, BlCmdConfig.HEAD_CMD.SERV_COM_CMD_ID_BASE_CTRL);
        byte tickCmd = cmdMaker(BlCmdConfig.HEAD_CMD.SERV_COM_CMD_ID_BASE_PAGE, BlCmdConfig.HEAD_CMD.SERV_COM_CMD_ID_BASE_TICK);
        byte cfgCmd = cmdMaker(BlCmdConfig.HEAD_CMD.SERV_COM_CMD_ID_BASE_PAGE, BlCmdConfig.HEAD_CMD.SERV_COM_CMD_ID_BASE_CFG);

        int headCmd = 0;
        if ((ctrlCmd&0xFF) == (head&0xFF)) {

                Log.i(TAG, "ctrl  CMD");
                headCmd = BlCmdConfig.HEAD_CMD.SERV_COM_CMD_ID_BASE_CTRL;
        }else if ((tickCmd&0xFF) == (head&0xFF)) {
                    Log.i(TAG, "tick  CMD");
                    headCmd = BlCmdConfig.HEAD_CMD.SERV_COM_CMD_ID_BASE_TICK;

        }else if ((cfgCmd&0xFF) == (head&0xFF)) {
                    Log.i(TAG, "cfg  CMD");
                    headCmd = BlCmdConfig.HEAD_CMD.SERV_COM_CMD_ID_BASE_CFG;

        } else if ((head & 0xFF) == 0xFF) {

                Log.i(TAG, "ealse  CMD");
        }
        // Only the first head byte names the command; the second carries the size.
        if (!headSizeSwitch && headCmd != 0) {
            this.blCmdData.setHeadCMD(headCmd);
        }

        //the second head byte carries the package size
        if(headSizeSwitch) {

            // The byte is signed: 0x01 to 0x7F are kept as they are, 0x80 to 0xFF become 128 to
            // 255 once 256 is added, and 0 becomes 256.
            if (head > 0){
                this.packageSize = head;
            }else{
                this.packageSize = head + 256;
            }
            Log.i(TAG, "package size :" + this.packageSize);
            this.headInfoSwitch = false;
            this.bodyInfoSwitch =true;
        }
        this.headSizeSwitch = true;
        oneByteSizeAdded();
    }

    private  void bodyParser(byte body){

        if (isBody()) {

            Log.i(TAG, "bodyParser:" + body);
            oneByteSizeAdded();
            // Example with size 40, which is five bytes: the two head bytes bring the count to 16,
            // and the body bytes take it to 24 and then 32. At 32 only 8 bits remain, so the next
            // byte goes to the tail.
            if(!isBody()) {
                this.bodyInfoSwitch = false;
                this.tailInfoSwitch = true;
            }
        }

    }

    private void tailParser(byte tail){

        Log.i(TAG, "tailParser:" + tail);
        // The CRC is stored as the signed decimal value, so the byte 0xA5 becomes "-91".
        this.blCmdData.setCrcCode(String.valueOf(tail));

        oneByteSizeAdded();
        // A size that is not a multiple of 8 fails here: with 41, the body stops at 40 and the
        // tail brings the count to 48.
        if (!packageSizeVerified()) {
            this.blCmdData.setCmdStatus(false);
        }
        // The package ends with its tail byte: the next byte is the head of the next package.
        this.tailInfoSwitch = false;
        this.headInfoSwitch = true;
        this.headSizeSwitch = false;
        this.currentPackageSize = 0;

    }


    private byte cmdMaker(byte cmdPage, byte cmdItem){

        byte cmd = (byte)((cmdPage << 4) & BlCmdConfig.HEAD_CMD.SERV_COM_CMD_ID_PAGE_MASK);

        cmd = (byte)(cmd | ((cmdItem& BlCmdConfig.HEAD_CMD.SERV_COM_CMD_ID_ITEM_MASK)));

        return cmd;
    }

    @Override
    public BlData resolve(byte[] bytes) {

        Log.i(TAG, "resolve: start");
        // Each call gets a fresh result, but the parser state persists between calls. If a package
        // spans several calls, only the call that saw the first head byte records the command, and
        // only the call that saw the tail records the CRC and status. An empty array yields the
        // defaults.
        this.blCmdData = new BlCmdData();
        for (byte singleByte : bytes) {
            if((this.headInfoSwitch) && this.parserStatus){
                 headParser(singleByte);
            }else if((this.bodyInfoSwitch) && this.parserStatus){
                 bodyParser(singleByte);
            }else if((this.tailInfoSwitch) && this.parserStatus){
                tailParser(singleByte);
            }
            Log.i(TAG, "current size:" + this.currentPackageSize);
        }

        return this.blCmdData;
    }
}
