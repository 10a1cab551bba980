package zovl.utility;

/**
 * 广告管理类
 */
public class AdManager {
}
