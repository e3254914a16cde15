package quarito.jiayin.com.quarito.bean.push;

/**
 * 极光regId关联结果，没有要读的字段
 */
public class PushBindBean {
}
