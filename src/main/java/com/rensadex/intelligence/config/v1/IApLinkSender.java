package com.rensadex.intelligence.config.v1;

import java.io.IOException;
import java.net.SocketException;

public interface IApLinkSender {

    void init() throws SocketException;

    <T> T send(Object req, Class<T> resClazz) throws IOException, InterruptedException;

    void destroy();
}
