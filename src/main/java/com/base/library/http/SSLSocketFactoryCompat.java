/*
 * Builds a socket factory from a TLS SSLContext that uses the given trust manager, and sends every
 * created socket through upgradeTLS. That step adds TLSv1.1 and TLSv1.2 to the enabled protocols
 * when the socket supports them but has them off. Cipher-suite queries go straight to the
 * delegate, so only the protocol list changes.
 */
package com.base.library.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Turns on TLS 1.1 and 1.2 on every socket, which Android 4.x supports but leaves off.
 */
public class SSLSocketFactoryCompat extends SSLSocketFactory {

    private static final String[] TLS_PROTOCOLS = {"TLSv1.1", "TLSv1.2"};

    private final SSLSocketFactory delegate;

    public SSLSocketFactoryCompat(X509TrustManager trustManager) throws GeneralSecurityException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is offered, and a null SecureRandom lets
        // the provider use its default. The trust manager alone decides which server certificates
        // are accepted.
        sslContext.init(null, new TrustManager[]{trustManager}, null);
        delegate = sslContext.getSocketFactory();
    }

    private Socket upgradeTLS(Socket socket) {
        // Sockets that are not SSLSockets are returned unchanged.
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            // The list is copied into an ArrayList because the list from Arrays.asList has a fixed
            // size, and add would throw.
            List<String> protocols = new ArrayList<>(Arrays.asList(sslSocket.getEnabledProtocols()));
            List<String> supported = Arrays.asList(sslSocket.getSupportedProtocols());
            for (String protocol : TLS_PROTOCOLS) {
                // Protocols that are already enabled are kept, and only supported ones are added,
                // since setEnabledProtocols rejects unsupported names. For example, enabled
                // {TLSv1} with supported {SSLv3, TLSv1, TLSv1.1, TLSv1.2} becomes {TLSv1, TLSv1.1,
                // TLSv1.2}.
                if (supported.contains(protocol) && !protocols.contains(protocol)) {
                    protocols.add(protocol);
                }
            }
            sslSocket.setEnabledProtocols(protocols.toArray(new String[0]));
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over the existing connection s, for example one opened through a proxy. With
        // autoClose true, closing the new socket also closes s.
        return upgradeTLS(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return upgradeTLS(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return upgradeTLS(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return upgradeTLS(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return upgradeTLS(delegate.createSocket(address, port, localAddress, localPort));
    }
}
