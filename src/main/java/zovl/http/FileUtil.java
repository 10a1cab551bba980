package zovl.http;

/**
 * 文件工具（本包以其类名作日志TAG）
 */
public final class FileUtil {
}
