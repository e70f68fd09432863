package cn.wp.bl.data;

/**
 * Base class of business layer data.
 * **/
public abstract class BlData {

}
