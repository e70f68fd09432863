package cn.wp.bl.data;

public class BlCmdConfig {
    /**
     * Package Head CMD definition
     */

    public static class HEAD_CMD{

        /**
         * A command byte holds the page in the high four bits and the item in the low four, so
         * each ranges 0-15.
         */
        public  static final byte SERV_COM_CMD_ID_PAGE_MASK = (byte)0xF0; ///< 命令码高4位
        public  static final byte SERV_COM_CMD_ID_ITEM_MASK = 0x0F;      ///< 命令码低4位

        /// 各分页命令码
        public  static final byte SERV_COM_CMD_ID_BASE_PAGE = 1; ///< 基础命令分页码
        public  static final byte SERV_COM_CMD_ID_BASE_CTRL = 1; ///< 基础控制命令码
        public  static final byte SERV_COM_CMD_ID_BASE_TICK = 2; ///< 基础心跳命令码
        public  static final byte SERV_COM_CMD_ID_BASE_CFG  = 3; ///< 基础配置命令码

    }

    /**
     * Package flag bit CMD definition
     */
    public static class FLAG_CMD{

        ///各标志位可以组合使用，进行组合控制

        public  static final byte SERV_COM_CMD_BASE_CTRL_START = 1;      ///< 启动命令
        /**
         * Flags are distinct powers of two so they can be OR-ed together: START|RESET is 5.
         */
        public  static final byte SERV_COM_CMD_BASE_CTRL_STOP = 2;       ///< 停止命令
        public  static final byte SERV_COM_CMD_BASE_CTRL_RESET = 4;      ///< 复位命令

    }


}
