package org.aurona.lib.filter.listener;

import java.util.List;
import java.util.Map;

public interface OnFilterFinishedListener  {
    void postFinished();
}
