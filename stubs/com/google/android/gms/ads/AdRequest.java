package com.google.android.gms.ads;

import java.util.List;
import java.util.Map;

public class AdRequest  {
    public static class Builder  {
        public Builder() {  }
        public com.google.android.gms.ads.AdRequest build() { return null; }
    }
}
