package mm.gc.snsgm.gogolink.baidu.payment;

/**
 * One payment request: the pay point, its price, and whether it was paid.
 */
public class PaymentMessage {
    private String mPayPointNum; // 支付点
    private int mPrice; // 价格
    private boolean mIsSucc; // 支付结果

    public PaymentMessage(String payPointNum, int price) {
        mPayPointNum = payPointNum;
        mPrice = price;
    }

    public String getPayPointNum() {
        return mPayPointNum;
    }

    public int getPrice() {
        return mPrice;
    }

    public boolean getIsSucc() {
        return mIsSucc;
    }

    public void setIsSucc(boolean isSucc) {
        mIsSucc = isSucc;
    }
}
