package zovl.utility;

/**
 * 数组工具类
 */
public class ArrayUtil {
}
