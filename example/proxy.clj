;; Creates the proxy, installs its functions and uses it as a map, as a function and as a string.
(import 'clojure.proxy.java.lang.Object$IFn$IObj$Map)

(def p (Object$IFn$IObj$Map.))
(init-proxy p {"get"      (fn [this k] (str "value of " k))
               "invoke"   (fn [this x] (* 2 x))
               "toString" (fn [this] "a map and a function")})

(println (.get p :a))
(println (p 21))
(println (str p))
(update-proxy p {"invoke" (fn [this x] (+ 1 x))})
(println (p 21) (sort (keys (proxy-mappings p))))
