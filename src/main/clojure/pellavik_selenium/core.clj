(ns pellavik-selenium.core
  (:require [pellavik.mod.selenium :as selenium]))

(defn -main
  "The program's entry point: hands its page addresses on to the Selenium module."
  [& urls]
  (apply selenium/-main urls))
