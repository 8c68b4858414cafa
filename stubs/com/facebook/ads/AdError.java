package com.facebook.ads;

import java.util.List;
import java.util.Map;

public class AdError  {
}
